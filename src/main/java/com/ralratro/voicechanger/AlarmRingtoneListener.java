/*
 * Sets the file at a list position as a ringtone through StandardRingtoneListener, with the type
 * code fixed at 4.
 */
package com.ralratro.voicechanger;

import android.app.Dialog;

class AlarmRingtoneListener extends StandardRingtoneListener {

    AlarmRingtoneListener(ListFileActivity activity, int position, Dialog dialog) {
        super(activity, position, dialog, 4);
    }
}
