/*
 * Closes the multi-delete dialog exactly as DeleteCancelListener does.
 */
package com.ralratro.voicechanger;

import android.app.Dialog;

class MultiDeleteCancelListener extends DeleteCancelListener {

    MultiDeleteCancelListener(ListFileActivity activity, Dialog dialog) {
        super(activity, dialog);
    }
}
