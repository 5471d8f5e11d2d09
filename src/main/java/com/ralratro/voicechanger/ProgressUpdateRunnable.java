/*
 * Wraps startProgressUpdates as a Runnable so that it can be posted to run later.
 */
package com.ralratro.voicechanger;

class ProgressUpdateRunnable implements Runnable {
    private final ListFileActivity activity;

    ProgressUpdateRunnable(ListFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startProgressUpdates();
    }
}
