/*
 * Hands each file the list held at start to the media scanner on a background thread, then posts
 * SCAN_FINISHED so the UI handler reloads the list and shows a toast. stop asks the thread to end
 * between files, and then nothing is posted.
 */
package com.ralratro.voicechanger;

import java.util.ArrayList;
import java.util.List;

import util.FileItem;
import util.MediaScanner;

class ScanHelper implements Runnable {
    /**
     * Must differ from Player.PLAYBACK_COMPLETED, since UiMessageHandler tells the two messages
     * apart by this value.
     */
    static final int SCAN_FINISHED = 2;
    private final ListFileActivity activity;
    private List<FileItem> files;
    private Thread thread;
    /**
     * Volatile so that the worker sees a stop set on another thread.
     */
    private volatile boolean stopped;

    ScanHelper(ListFileActivity activity) {
        this.activity = activity;
    }

    void start() {
        stopped = false;
        // A copy taken on the calling thread, so later reloads of the adapter list do not change
        // what this run walks; files added afterwards are not scanned.
        files = new ArrayList<FileItem>(activity.fileAdapter.getFiles());
        thread = new Thread(this);
        thread.start();
    }

    boolean isRunning() {
        return thread != null && thread.isAlive();
    }

    void stop() {
        stopped = true;
    }

    @Override
    public void run() {
        for (FileItem file : files) {
            if (stopped) {
                return;
            }
            MediaScanner.scanFile(activity, file.getFile().getPath());
        }
        ListFileActivity.postMessage(SCAN_FINISHED, 0);
    }
}
