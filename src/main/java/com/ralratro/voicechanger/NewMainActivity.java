/*
 * Shows a single "Recordings" button that opens ListFileActivity. It keeps the most recently
 * created instance in a static field so other screens can reach it, and onListFileStopped lets the
 * list close it.
 */
package com.ralratro.voicechanger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/** The recorder screen, which is otherwise outside this commit: the launcher that opens the list. */
public class NewMainActivity extends Activity implements View.OnClickListener {
    /**
     * Set in each onCreate; null until the first one runs.
     */
    private static NewMainActivity instance;
    /**
     * Package-private, so code in the same package, such as the tests, can click it.
     */
    Button listButton;

    public static NewMainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        listButton = new Button(this);
        listButton.setText("Recordings");
        listButton.setOnClickListener(this);
        setContentView(listButton);
    }

    @Override
    public void onClick(View view) {
        startActivity(new Intent(this, ListFileActivity.class));
    }

    final void onListFileStopped() {
        finish();
    }
}
