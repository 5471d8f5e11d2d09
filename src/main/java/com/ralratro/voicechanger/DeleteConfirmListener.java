/*
 * Deletes the file at the stored list position, closes the dialog, then reloads the list.
 */
package com.ralratro.voicechanger;

import android.app.Dialog;
import android.view.View;

class DeleteConfirmListener implements View.OnClickListener {
    private final ListFileActivity activity;
    private final int position;
    private final Dialog dialog;

    DeleteConfirmListener(ListFileActivity activity, String path, int position, boolean isRecording, Dialog dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Deletes before refreshList so the position still refers to the row the user confirmed; a
        // reload first could shift it.
        activity.deleteFile(position);
        dialog.dismiss();
        activity.refreshList();
    }
}
