/*
 * Closes the item menu, then opens the ringtone choice dialog for the item at the stored index.
 */
package com.ralratro.voicechanger;

import android.app.Dialog;
import android.view.View;

class SetRingtoneItemListener implements View.OnClickListener {
    private final ListFileActivity activity;
    private final Dialog dialog;
    private final int index;

    SetRingtoneItemListener(ListFileActivity activity, Dialog dialog, int index) {
        this.activity = activity;
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.showRingtoneDialog(index);
    }
}
