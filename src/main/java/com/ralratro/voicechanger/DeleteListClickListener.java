/*
 * Opens the activity's dialog for deleting all ticked files at once.
 */
package com.ralratro.voicechanger;

import android.view.View;

class DeleteListClickListener implements View.OnClickListener {
    private final ListFileActivity activity;

    DeleteListClickListener(ListFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showDeleteMultiDialog();
    }
}
