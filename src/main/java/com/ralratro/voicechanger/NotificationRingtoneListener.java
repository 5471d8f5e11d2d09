/*
 * Sets the file at a list position as a ringtone through StandardRingtoneListener, with the type
 * code fixed at 3.
 */
package com.ralratro.voicechanger;

import android.app.Dialog;

class NotificationRingtoneListener extends StandardRingtoneListener {

    NotificationRingtoneListener(ListFileActivity activity, int position, Dialog dialog) {
        super(activity, position, dialog, 3);
    }
}
