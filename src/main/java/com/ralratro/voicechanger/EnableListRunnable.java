/*
 * Makes the file list usable again after it was dimmed, enabling it and restoring full opacity.
 */
package com.ralratro.voicechanger;

class EnableListRunnable implements Runnable {
    private final ListFileActivity activity;

    EnableListRunnable(ListFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.fileListView.setEnabled(true);
        activity.fileListView.setAlpha(1f);
    }
}
