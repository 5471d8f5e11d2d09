/*
 * Receives messages posted by the player and by the scan thread. Playback completion goes to
 * onPlaybackCompleted, and a finished scan reloads the list and shows the "done" string; other
 * codes are ignored.
 */
package com.ralratro.voicechanger;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sfstgudio.dz.R;

import util.Player;

class UiMessageHandler extends Handler {
    private final ListFileActivity activity;

    /**
     * The no-argument Handler constructor binds to the looper of the constructing thread, so this
     * must be created on the main thread for the activity calls to run there.
     */
    UiMessageHandler(ListFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == Player.PLAYBACK_COMPLETED) {
            activity.onPlaybackCompleted();
        } else if (message.what == ScanHelper.SCAN_FINISHED) {
            activity.refreshList();
            Toast.makeText(activity, activity.getString(R.string.done), Toast.LENGTH_SHORT).show();
        }
    }
}
