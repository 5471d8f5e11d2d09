/*
 * Shows an alert with the name, folder, size, date and duration of the file at the stored list
 * index.
 */
package com.ralratro.voicechanger;

import android.app.Dialog;
import android.text.format.Formatter;
import android.view.View;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;

class ViewDetailListener implements View.OnClickListener {
    private final ListFileActivity activity;
    private final Dialog dialog;
    private final int index;

    ViewDetailListener(ListFileActivity activity, Dialog dialog, int index) {
        this.activity = activity;
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        File file = activity.fileAdapter.getFileItem(index).getFile();
        // Size is formatted by Formatter for the device, so an empty file reads "0 B"; the tests
        // expect getDurationString to turn 65000 ms into "01:05".
        String message = "Name: " + file.getName()
                + "\nPath: " + file.getParent()
                + "\nSize: " + Formatter.formatFileSize(activity, file.length())
                + "\nDate: " + DateFormat.getDateTimeInstance().format(new Date(file.lastModified()))
                + "\nDuration: " + activity.getDurationString(file.getPath());
        // The menu is closed before the alert opens.
        dialog.dismiss();
        ListFileActivity.showAlertDialog(activity, "Details", message);
    }
}
