package com.ralratro.voicechanger;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import util.FileItem;

/** Starts the app as a person would: the launcher, its list control, then the list; prints the names it shows. */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() {
        // An optional "recordings" system property replaces the recording folder; without it the
        // default folder is used.
        String recordings = System.getProperty("recordings");
        if (recordings != null) {
            // commit writes synchronously, so the setting is in place before the list reads it.
            RuntimeEnvironment.getApplication().getSharedPreferences("recorder_preference", Context.MODE_PRIVATE)
                    .edit().putString("path_recorder", new File(recordings).getAbsolutePath()).commit();
        }
        NewMainActivity launcher = Robolectric.setupActivity(NewMainActivity.class);
        launcher.listButton.performClick();
        // Takes the intent the button click started; Robolectric records it rather than launching
        // anything.
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        ListFileActivity list = Robolectric.buildActivity(ListFileActivity.class, intent).setup().get();
        // Prints the adapter's items rather than laid-out rows, so no idling is needed.
        for (FileItem item : list.fileAdapter.getFiles()) {
            System.out.println(item.getFile().getName());
        }
    }
}
