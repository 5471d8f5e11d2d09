/*
 * Closes the dialog held in the activity's warningDialog field, whichever dialog the button
 * belongs to.
 */
package com.ralratro.voicechanger;

import android.content.DialogInterface;

class WarningOkListener implements DialogInterface.OnClickListener {
    private final ListFileActivity activity;

    WarningOkListener(ListFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.warningDialog.dismiss();
    }
}
