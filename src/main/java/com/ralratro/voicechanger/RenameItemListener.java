/*
 * Closes the item menu, then starts renaming the item at the stored index.
 */
package com.ralratro.voicechanger;

import android.app.Dialog;
import android.view.View;

class RenameItemListener implements View.OnClickListener {
    private final ListFileActivity activity;
    private final int index;
    private final Dialog dialog;

    RenameItemListener(ListFileActivity activity, int index, Dialog dialog) {
        this.activity = activity;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.startRename(index);
    }
}
