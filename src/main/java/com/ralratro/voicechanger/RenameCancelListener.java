/*
 * Closes the rename dialog after hiding the soft keyboard.
 */
package com.ralratro.voicechanger;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class RenameCancelListener implements View.OnClickListener {
    private final ListFileActivity activity;
    private final EditText editText;
    private final Dialog dialog;

    RenameCancelListener(ListFileActivity activity, EditText editText, Dialog dialog) {
        this.activity = activity;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
        dialog.dismiss();
    }
}
