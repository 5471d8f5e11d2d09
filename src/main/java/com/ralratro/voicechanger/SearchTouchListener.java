/*
 * Gives a touch on the search field the same effect as a click on the search image.
 */
package com.ralratro.voicechanger;

import android.view.MotionEvent;
import android.view.View;

class SearchTouchListener extends SearchImageClickListener implements View.OnTouchListener {

    SearchTouchListener(ListFileActivity activity) {
        super(activity);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        onClick(view);
        // Returning false lets the field still handle the touch itself.
        return false;
    }
}
