/*
 * Sends the activity's selectedPath out as a broadcast, then leaves the list as the back key
 * would.
 */
package com.ralratro.voicechanger;

import android.app.Dialog;
import android.view.View;

class EffectItemListener implements View.OnClickListener {
    private final ListFileActivity activity;
    private final Dialog dialog;

    EffectItemListener(ListFileActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The broadcast goes out before onBackPressed, while the activity is still active.
        activity.broadcastFilePath(activity.selectedPath);
        activity.onBackPressed();
    }
}
