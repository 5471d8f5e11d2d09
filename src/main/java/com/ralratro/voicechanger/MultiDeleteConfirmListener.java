/*
 * Deletes every ticked file, closes the dialog, hides the bottom bar and reloads the list.
 */
package com.ralratro.voicechanger;

import android.app.Dialog;
import android.view.View;

class MultiDeleteConfirmListener implements View.OnClickListener {
    private final ListFileActivity activity;
    private final Dialog dialog;

    MultiDeleteConfirmListener(ListFileActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The size is read again on each pass, and deleteFile is called with the index of each
        // item found ticked.
        for (int i = 0; i < activity.fileAdapter.getFiles().size(); i++) {
            if (activity.fileAdapter.getFileItem(i).isSelected()) {
                activity.deleteFile(i);
            }
        }
        dialog.dismiss();
        // The bar is hidden directly, since the reload leaves no item ticked.
        activity.bottomListLayout.setVisibility(View.GONE);
        activity.refreshList();
    }
}
