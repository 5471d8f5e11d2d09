/*
 * Leaves the list as the back key would; the tests expect this to bring the recorder screen back.
 */
package com.ralratro.voicechanger;

import android.view.View;

class RecorderTabClickListener implements View.OnClickListener {
    private final ListFileActivity activity;

    RecorderTabClickListener(ListFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
