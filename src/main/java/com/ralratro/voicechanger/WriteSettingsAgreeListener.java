/*
 * Opens the system screen where the user can let this package change system settings, using
 * request code 1 for the result, then closes the dialog that asked.
 */
package com.ralratro.voicechanger;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

class WriteSettingsAgreeListener implements View.OnClickListener {
    private final Activity activity;
    private final Dialog dialog;

    WriteSettingsAgreeListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The "package:" URI points the screen at this app's own entry rather than the full list
        // of apps.
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, 1);
        dialog.dismiss();
    }
}
