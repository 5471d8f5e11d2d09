/*
 * Sets the file at a list position as a ringtone through the activity, passing a type code that
 * subclasses fix; the three-argument constructor uses 1. The menu dialog is closed after the call.
 */
package com.ralratro.voicechanger;

import android.app.Dialog;
import android.view.View;

class StandardRingtoneListener implements View.OnClickListener {
    /**
     * Package-private so that ContactRingtoneListener can read them.
     */
    final ListFileActivity activity;
    final int position;
    private final Dialog dialog;
    private final int type;

    StandardRingtoneListener(ListFileActivity activity, int position, Dialog dialog) {
        this(activity, position, dialog, 1);
    }

    StandardRingtoneListener(ListFileActivity activity, int position, Dialog dialog, int type) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // The item is looked up at tap time, not when the listener was made.
        activity.setAsRingtone(activity.fileAdapter.getFileItem(position), activity, type);
        dialog.dismiss();
    }
}
