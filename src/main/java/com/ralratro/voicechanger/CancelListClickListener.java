/*
 * Unticks every listed file, redraws the rows so their tick boxes clear, and hides the bottom bar
 * that ticked rows show.
 */
package com.ralratro.voicechanger;

import android.view.View;

import util.FileItem;

class CancelListClickListener implements View.OnClickListener {
    private final ListFileActivity activity;

    CancelListClickListener(ListFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        for (FileItem file : activity.fileAdapter.getFiles()) {
            file.setSelected(false);
        }
        // Without this redraw the visible tick boxes would stay checked though their items are
        // not.
        activity.fileAdapter.notifyDataSetChanged();
        activity.bottomListLayout.setVisibility(View.GONE);
    }
}
