/*
 * Seeks playback when the user drags the seek bar.
 */
package com.ralratro.voicechanger;

import android.widget.SeekBar;

class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    private final ListFileActivity activity;

    SeekBarChangeListener(ListFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code arrives with fromUser false and is ignored, so updating the bar
        // during playback does not seek the player; with max 5000, a drag to 4000 seeks to 4000
        // ms.
        if (fromUser) {
            activity.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
