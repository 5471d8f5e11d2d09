/*
 * Wraps one MediaPlayer for the list. play loads and starts a file, pause, resume and seekTo act
 * on it, and stop resets it. On completion it posts PLAYBACK_COMPLETED to the activity's handler.
 */
package util;

import android.media.MediaPlayer;

import com.ralratro.voicechanger.ListFileActivity;

public class Player implements MediaPlayer.OnCompletionListener {
    /**
     * Must differ from ScanHelper.SCAN_FINISHED, since both reach the same handler.
     */
    public static final int PLAYBACK_COMPLETED = 1;
    private final MediaPlayer mediaPlayer = new MediaPlayer();

    public Player() {
        mediaPlayer.setOnCompletionListener(this);
    }

    public void play(String path, int mode) throws Exception {
        // reset returns the player to the idle state that setDataSource requires, so a new file
        // can replace one that is playing or finished.
        mediaPlayer.reset();
        mediaPlayer.setAudioStreamType(mode);
        mediaPlayer.setDataSource(path);
        // prepare blocks until the file is loaded; a bad path or format surfaces as an exception
        // from play.
        mediaPlayer.prepare();
        mediaPlayer.start();
    }

    public void pause() {
        mediaPlayer.pause();
    }

    public void resume() {
        mediaPlayer.start();
    }

    public void stop() {
        // Uses reset rather than stop, so that the next play can load a file directly.
        mediaPlayer.reset();
    }

    public void seekTo(int position) {
        mediaPlayer.seekTo(position);
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    public int getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    public int getDuration() {
        return mediaPlayer.getDuration();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        ListFileActivity.postMessage(PLAYBACK_COMPLETED, 0);
    }
}
