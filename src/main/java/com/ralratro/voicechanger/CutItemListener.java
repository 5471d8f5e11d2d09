package com.ralratro.voicechanger;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

class CutItemListener implements View.OnClickListener {
    private final ListFileActivity activity;
    private final Dialog dialog;

    CutItemListener(ListFileActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_EDIT);
        // selectedPath is read at tap time; a null value makes new File throw a
        // NullPointerException.
        intent.setDataAndType(Uri.fromFile(new File(activity.selectedPath)), "audio/*");
        dialog.dismiss();
        activity.startActivity(intent);
    }
}
