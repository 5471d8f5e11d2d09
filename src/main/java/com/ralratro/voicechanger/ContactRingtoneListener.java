/*
 * Stores the chosen list position in the activity's selectedFileIndex, then sets a ringtone like
 * StandardRingtoneListener with type code 2.
 */
package com.ralratro.voicechanger;

import android.app.Dialog;
import android.view.View;

class ContactRingtoneListener extends StandardRingtoneListener {

    ContactRingtoneListener(ListFileActivity activity, Dialog dialog, int position) {
        super(activity, position, dialog, 2);
    }

    @Override
    public void onClick(View view) {
        // Set before the shared handling runs.
        activity.selectedFileIndex = position;
        super.onClick(view);
    }
}
