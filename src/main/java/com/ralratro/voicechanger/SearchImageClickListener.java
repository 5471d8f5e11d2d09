/*
 * Moves focus to the search field and asks for the soft keyboard, so the user can type a filter at
 * once.
 */
package com.ralratro.voicechanger;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchImageClickListener implements View.OnClickListener {
    final ListFileActivity activity;

    SearchImageClickListener(ListFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Focus must come first, because the keyboard is requested for the focused field.
        activity.searchEdit.requestFocus();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(activity.searchEdit, InputMethodManager.SHOW_IMPLICIT);
    }
}
