/*
 * Renames a file from the name typed in the dialog, keeping its folder and extension. It then
 * updates the media store, the adapter's playing path and the list. Empty names and names already
 * taken are refused with a toast, and the dialog stays open.
 */
package com.ralratro.voicechanger;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

import util.MediaScanner;

class RenameConfirmListener implements View.OnClickListener {
    private final ListFileActivity activity;
    private final EditText editText;
    private final String extension;
    private final String folderPath;
    private final String path;
    private final Dialog dialog;

    RenameConfirmListener(ListFileActivity activity, String fileName, EditText editText, String extension,
                          String folderPath, String path, boolean isRecording, Dialog dialog) {
        this.activity = activity;
        this.editText = editText;
        this.extension = extension;
        this.folderPath = folderPath;
        this.path = path;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String name = editText.getText().toString().trim();
        // The extension is appended as given, so it carries its own dot: folder
        // ".../VoiceChanger", name "c" and extension ".m4a" give ".../VoiceChanger/c.m4a".
        File newFile = new File(folderPath + "/" + name + extension);
        // Trimming first means a name of only spaces counts as empty; an existing target is
        // refused before renameTo is tried.
        if (name.isEmpty() || newFile.exists()) {
            Toast.makeText(activity, "Please enter a new name!", Toast.LENGTH_SHORT).show();
            return;
        }
        File oldFile = new File(path);
        if (oldFile.renameTo(newFile)) {
            // The old path's media entry is removed and the new path handed to the scanner only
            // when the rename succeeded; on failure the dialog still closes and the list reloads,
            // with no message.
            ListFileActivity.deleteMediaStoreEntry(activity.getContentResolver(), oldFile);
            MediaScanner.scanFile(activity, newFile.getPath());
            // Keeps the adapter's playing path pointing at the file under its new name.
            if (path.equals(activity.fileAdapter.currentPath)) {
                activity.fileAdapter.currentPath = newFile.getPath();
            }
        }
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
        dialog.dismiss();
        activity.refreshList();
    }
}
