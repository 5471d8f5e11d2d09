/*
 * Closes the delete confirmation dialog and leaves the file untouched; the activity argument is
 * not kept.
 */
package com.ralratro.voicechanger;

import android.app.Dialog;
import android.view.View;

class DeleteCancelListener implements View.OnClickListener {
    private final Dialog dialog;

    DeleteCancelListener(ListFileActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
