/*
 * Mirrors the search field's focus into the activity's searchActive flag, which ListTouchListener
 * reads to decide whether to hide the keyboard.
 */
package com.ralratro.voicechanger;

import android.view.View;

class SearchFocusListener implements View.OnFocusChangeListener {
    private final ListFileActivity activity;

    SearchFocusListener(ListFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        activity.searchActive = hasFocus;
    }
}
