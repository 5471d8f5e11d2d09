/*
 * Toggles playback of the shared player. It pauses while playing, and resumes when the activity's
 * paused flag is false and the position is past 0. Otherwise it calls startPlayback.
 */
package com.ralratro.voicechanger;

import android.view.View;

import util.PlaybackHolder;

class PlayPauseListener implements View.OnClickListener {
    private final ListFileActivity activity;

    PlayPauseListener(ListFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (PlaybackHolder.player.isPlaying()) {
            activity.pausePlayback();
        } else if (!activity.paused && PlaybackHolder.player.getCurrentPosition() > 0) {
            activity.resumePlayback();
        } else {
            activity.startPlayback(activity);
        }
    }
}
