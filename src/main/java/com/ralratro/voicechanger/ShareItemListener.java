/*
 * Sends the file at the stored list index to another app through a system chooser titled "Share",
 * as an ACTION_SEND intent with the file's URI in EXTRA_STREAM.
 */
package com.ralratro.voicechanger;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ShareItemListener implements View.OnClickListener {
    private final ListFileActivity activity;
    private final int index;
    private final Dialog dialog;

    ShareItemListener(ListFileActivity activity, int index, Dialog dialog) {
        this.activity = activity;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("audio/*");
        // The index is looked up when tapped, so it names whichever item holds that position in
        // the adapter at that moment.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(activity.fileAdapter.getFileItem(index).getFile()));
        dialog.dismiss();
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }
}
