/*
 * Hides the soft keyboard when the list is touched while the search field has focus.
 */
package com.ralratro.voicechanger;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ListTouchListener implements View.OnTouchListener {
    private final ListFileActivity activity;

    ListTouchListener(ListFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (activity.searchActive) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.searchEdit.getWindowToken(), 0);
        }
        // Returning false leaves the touch unconsumed, so the list still scrolls and handles taps.
        return false;
    }
}
