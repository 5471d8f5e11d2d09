/*
 * Shares all ticked files through the activity; the tests expect a single ACTION_SEND_MULTIPLE
 * intent.
 */
package com.ralratro.voicechanger;

import android.view.View;

class OkListClickListener implements View.OnClickListener {
    private final ListFileActivity activity;

    OkListClickListener(ListFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.shareSelectedFiles();
    }
}
