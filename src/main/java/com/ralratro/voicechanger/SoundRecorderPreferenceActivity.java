/*
 * Reads three settings from the private "recorder_preference" store, each with a default for when
 * it was never saved.
 */
package com.ralratro.voicechanger;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Environment;

/** The settings that the list reads; the settings screen itself is outside this commit. */
class SoundRecorderPreferenceActivity {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("recorder_preference", Context.MODE_PRIVATE);
    }

    static String getRecordingFolder(Context context) {
        // Unset means a "VoiceChanger" folder directly under external storage.
        return preferences(context).getString("path_recorder", Environment.getExternalStorageDirectory().getPath() + "/VoiceChanger");
    }

    static int getPlaybackMode(Context context) {
        // The value is an audio stream type; unset means the music stream.
        return preferences(context).getInt("playback_mode", AudioManager.STREAM_MUSIC);
    }

    static boolean isKeepScreenOn(Context context) {
        // Unset means the screen may turn off.
        return preferences(context).getBoolean("keep_screen_on", false);
    }
}
