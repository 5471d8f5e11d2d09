/*
 * Closes whichever dialog its button belongs to and does nothing else.
 */
package com.ralratro.voicechanger;

import android.content.DialogInterface;

class AlertOkListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
