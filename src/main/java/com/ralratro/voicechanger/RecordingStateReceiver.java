/*
 * Reloads the list on every broadcast it receives, ignoring the intent's action and extras, so the
 * filter it is registered with decides when reloads happen.
 */
package com.ralratro.voicechanger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RecordingStateReceiver extends BroadcastReceiver {
    private final ListFileActivity activity;

    RecordingStateReceiver(ListFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.refreshList();
    }
}
