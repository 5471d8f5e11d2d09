/*
 * Starts a media scan unless one is already running, so repeated taps never start a second thread
 * over the same helper.
 */
package com.ralratro.voicechanger;

import android.view.View;

class ScanTabClickListener implements View.OnClickListener {
    private final ListFileActivity activity;

    ScanTabClickListener(ListFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.scanHelper.isRunning()) {
            activity.scanHelper.start();
        }
    }
}
