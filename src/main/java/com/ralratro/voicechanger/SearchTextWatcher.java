/*
 * Refilters the list after each change of the search text; the other two callbacks are left empty.
 */
package com.ralratro.voicechanger;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
    private final ListFileActivity activity;

    SearchTextWatcher(ListFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        // Each change rereads the folders from disk, and an empty text shows every file again.
        activity.fileAdapter.filter(text.toString());
    }
}
