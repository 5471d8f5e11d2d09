/*
 * Robolectric tests that open the list as a user does and check listing, playback, search, rename,
 * delete, ticks, share, details, cut, effect, ringtones, scanning, leaving and reloading. Each
 * test makes files with set modification times in the default recording folder, starts the
 * launcher and then the list. It acts through rows, menus and buttons, then checks files, started
 * intents, content-resolver calls and toasts.
 */
package com.ralratro.voicechanger;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sfstgudio.dz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import util.PlaybackHolder;
import util.Player;
import util.RecorderBroadcasts;

@RunWith(RobolectricTestRunner.class)
public class ListFileActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File folder;
    private NewMainActivity launcher;
    private ActivityController<ListFileActivity> controller;
    private ListFileActivity activity;

    @Before
    public void setUp() {
        // A fresh Player for each test, since PlaybackHolder.player is static and would otherwise
        // carry state from an earlier test.
        PlaybackHolder.player = new Player();
        // The host's MediaStore refuses "_data" as for apps of API 29 on; this one targets 23: record its calls.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null);
        // The folder matches the preference's default, so tests need no setting to have it listed.
        folder = new File(Environment.getExternalStorageDirectory(), "VoiceChanger");
        folder.mkdirs();
    }

    /**
     * Times are in seconds and multiplied by 1000 because setLastModified takes milliseconds;
     * tests only compare them, so 3000 s sorts above 2000 s.
     */
    private static File recording(File dir, String name, long modified) throws IOException {
        File file = new File(dir, name);
        // The file stays empty, so its size shows as 0 B.
        file.createNewFile();
        file.setLastModified(modified * 1000);
        return file;
    }

    /** Starts the app as it starts: the launcher, its list control, then the list from the intent it sent. */
    private void start() {
        launcher = Robolectric.setupActivity(NewMainActivity.class);
        launcher.listButton.performClick();
        // getNextStartedActivity takes the intent the button click recorded; setup drives the list
        // through creation until it is visible.
        controller = Robolectric.buildActivity(ListFileActivity.class, shadowOf(launcher).getNextStartedActivity()).setup();
        activity = controller.get();
        // Lets the list's delayed work run; 600 ms is longer than the half second the list waits
        // after a reload.
        idle(600);
    }

    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    private List<String> shown() {
        // Idles first so that a reload posted by the last action is laid out before the rows are
        // read.
        idle(600);
        List<String> names = new ArrayList<String>();
        // Reads the laid-out child rows, so only rows in view count; that suffices for these short
        // lists.
        for (int i = 0; i < activity.fileListView.getChildCount(); i++) {
            names.add(text(row(i).findViewById(R.id.item_name)));
        }
        return names;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertIcon(int drawable, View image) {
        // Compares the resource ids the drawables were created from, since each load gives a
        // different drawable object.
        assertEquals(shadowOf(activity.getDrawable(drawable)).getCreatedFromResId(),
                shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId());
    }

    private View row(int index) {
        return activity.fileListView.getChildAt(index);
    }

    /** A long tap on the row, then the item menu's entry. */
    private Dialog menu(int index, int entry) {
        // A long tap opens the row's item menu; after the entry is clicked, the latest dialog is
        // the one the entry opened, if it opened one.
        row(index).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
        idle(600);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void listsRecordingAndOldFoldersNewestFirstAndScansTheFirst() throws IOException {
        File old = new File(Environment.getExternalStorageDirectory(), "Old");
        old.mkdirs();
        recording(folder, "a.m4a", 1000);
        recording(old, "b.m4a", 3000);
        recording(folder, "c.m4a", 2000);
        // The old folder is given under "path_recorder_old_1", so the list reads it together with
        // the recording folder.
        app.getSharedPreferences("recorder_preference", 0).edit().putString("path_recorder_old_1", old.getPath()).commit();
        start();
        // Times of 3000, 2000 and 1000 s give b, c, a, whichever folder each file is in.
        assertEquals(asList("b.m4a", "c.m4a", "a.m4a"), shown());
        // Only the top row, b.m4a, reaches the scanner on start.
        assertEquals(asList(new File(old, "b.m4a").getPath()), new ArrayList<String>(ShadowMediaScannerConnection.getSavedPaths()));
    }

    @Test
    public void tapPlaysThenPausesResumesSeeksAndEnds() throws IOException {
        File file = recording(folder, "a.m4a", 1000);
        // Gives the shadow player a 5000 ms length and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        start();
        Player player = PlaybackHolder.player;
        View icon = activity.findViewById(R.id.ic_pause_play);
        SeekBar bar = activity.findViewById(R.id.progress_seekbar);
        row(0).performClick();
        assertEquals("a.m4a", text(activity.findViewById(R.id.file_name_tv)));
        // 5000 ms formats as "00:05" and becomes the seek bar's max, so progress is in
        // milliseconds.
        assertEquals("00:05", text(activity.findViewById(R.id.duration_time)));
        assertEquals(5000, bar.getMax());
        idle(2500);
        // 2500 ms in, the elapsed time shows whole seconds, "00:02".
        assertEquals("00:02", text(activity.findViewById(R.id.elapse_time)));
        assertIcon(R.drawable.pause, icon);
        icon.performClick();
        assertFalse(player.isPlaying());
        int pausedAt = player.getCurrentPosition();
        idle(1000);
        icon.performClick();
        assertTrue(player.isPlaying());
        // Within 50 ms of the paused point, since the second of idling while paused must not
        // advance playback.
        assertEquals(pausedAt, player.getCurrentPosition(), 50);
        // Calls the listener directly with fromUser true, as a drag would.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 4000, true);
        idle(10);
        assertEquals(4000, player.getCurrentPosition(), 50);
        // From 4000 ms, 1100 more passes the 5000 ms end, so completion resets the bar to 0 and
        // the icon to play.
        idle(1100);
        assertFalse(player.isPlaying());
        assertEquals(0, bar.getProgress());
        assertIcon(R.drawable.play, icon);
        // After completion a click plays again.
        icon.performClick();
        assertTrue(player.isPlaying());
    }

    @Test
    public void searchShowsMatchingNamesCaseIgnoredAndEmptyShowsAll() throws IOException {
        recording(folder, "Meeting.m4a", 1000);
        recording(folder, "call.m4a", 2000);
        start();
        EditText search = activity.findViewById(R.id.edt_seach);
        // "MEET" matches "Meeting.m4a" regardless of case, and "call.m4a" is hidden.
        search.setText("MEET");
        assertEquals(asList("Meeting.m4a"), shown());
        search.setText("");
        // Empty text matches everything, newest first.
        assertEquals(asList("call.m4a", "Meeting.m4a"), shown());
    }

    @Test
    public void renameKeepsTheExtensionAndRefusesAnEmptyOrTakenName() throws IOException {
        File file = recording(folder, "a.m4a", 1000);
        recording(folder, "b.m4a", 500);
        start();
        Dialog dialog = menu(0, R.id.dialog_rename);
        EditText name = dialog.findViewById(R.id.edt_file_name);
        // The field is prefilled without the extension.
        assertEquals("a", name.getText().toString());
        // "" is empty and "b" would give the existing b.m4a; both must leave the dialog open and
        // the file in place.
        for (String refused : asList("", "b")) {
            name.setText(refused);
            dialog.findViewById(R.id.btn_ok).performClick();
            assertTrue(dialog.isShowing() && file.exists());
        }
        name.setText("c");
        dialog.findViewById(R.id.btn_ok).performClick();
        // "c" gives c.m4a, so the dialog closes and a.m4a is gone.
        assertFalse(dialog.isShowing() || file.exists());
        // c.m4a keeps a's time of 1000 s and so still sorts above b.m4a at 500 s.
        assertEquals(asList("c.m4a", "b.m4a"), shown());
        // The new path is handed to the scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(new File(folder, "c.m4a").getPath()));
    }

    @Test
    public void deleteRemovesTheFileAndItsMediaEntryAndCancelKeepsIt() throws IOException {
        File file = recording(folder, "a.m4a", 2000);
        recording(folder, "b.m4a", 1000);
        start();
        Dialog dialog = menu(0, R.id.dialog_delete);
        // The confirmation names the file, and Cancel must leave it on disk.
        assertEquals("a.m4a", text(dialog.findViewById(R.id.name_file)));
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertTrue(file.exists());
        menu(0, R.id.dialog_delete).findViewById(R.id.btn_ok).performClick();
        assertFalse(file.exists());
        assertEquals(asList("b.m4a"), shown());
        // The media-store delete uses the canonical path as its selection argument.
        assertEquals(file.getCanonicalPath(), shadowOf(app.getContentResolver()).getDeleteStatements().get(0).getSelectionArgs()[0]);
    }

    @Test
    public void tickedRowsAreDeletedTogether() throws IOException {
        recording(folder, "a.m4a", 3000);
        recording(folder, "b.m4a", 2000);
        recording(folder, "c.m4a", 1000);
        start();
        // Ticks rows 0 and 2, a and c; the first tick shows the bottom bar.
        row(0).findViewById(R.id.item_check).performClick();
        row(2).findViewById(R.id.item_check).performClick();
        assertEquals(View.VISIBLE, activity.bottomListLayout.getVisibility());
        activity.findViewById(R.id.btn_delete_list).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title counts the ticked files.
        assertEquals("Delete files: 2", text(dialog.findViewById(R.id.dialog_multi_title)));
        dialog.findViewById(R.id.tv_ok).performClick();
        // Only the unticked b remains, and the bar hides.
        assertEquals(asList("b.m4a"), shown());
        assertEquals(View.GONE, activity.bottomListLayout.getVisibility());
    }

    @Test
    public void tickedRowsAreSharedAndCancelUnticksThem() throws IOException {
        File a = recording(folder, "a.m4a", 2000);
        recording(folder, "b.m4a", 1000);
        start();
        row(0).findViewById(R.id.item_check).performClick();
        activity.findViewById(R.id.btn_ok_list).performClick();
        Intent sent = started();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
        // Only the ticked a.m4a is sent.
        assertEquals(asList(Uri.fromFile(a)), sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        activity.findViewById(R.id.btn_cancel_list).performClick();
        // The idle lets the cleared tick boxes redraw before they are read.
        idle(600);
        assertFalse(((CheckBox) row(0).findViewById(R.id.item_check)).isChecked());
        assertEquals(View.GONE, activity.bottomListLayout.getVisibility());
    }

    @Test
    public void shareSendsTheFileThroughAChooser() throws IOException {
        File file = recording(folder, "a.m4a", 1000);
        start();
        menu(0, R.id.dialog_share);
        Intent chooser = started();
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void detailShowsNameFolderSizeAndLength() throws IOException {
        File file = recording(folder, "a.m4a", 1000);
        // Gives the shadow retriever a 65000 ms duration, expected as "01:05"; the empty file
        // gives "0 B".
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        start();
        menu(0, R.id.dialog_view_detail);
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        for (String part : asList("a.m4a", folder.getPath(), "0 B", "01:05")) {
            assertTrue(message, message.contains(part));
        }
    }

    @Test
    public void cutHandsTheFileToAnAudioEditor() throws IOException {
        File file = recording(folder, "a.m4a", 1000);
        start();
        menu(0, R.id.dialog_cut);
        Intent edit = started();
        assertEquals(Intent.ACTION_EDIT, edit.getAction());
        assertEquals(Uri.fromFile(file), edit.getData());
        assertEquals("audio/*", edit.getType());
    }

    @Test
    public void effectBroadcastsThePathAndOpensTheRecorder() throws IOException {
        File file = recording(folder, "a.m4a", 1000);
        start();
        List<String> paths = new ArrayList<String>();
        // Collects the path extra of each file broadcast sent through LocalBroadcastManager.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                paths.add(intent.getStringExtra(RecorderBroadcasts.pathExtra));
            }
        }, new IntentFilter(RecorderBroadcasts.fileAction));
        menu(0, R.id.dialog_effect);
        assertEquals(asList(file.getPath()), paths);
        // After the broadcast the recorder screen is started.
        assertEquals(NewMainActivity.class.getName(), started().getComponent().getClassName());
    }

    /**
     * Opens the ringtone dialog from the first row's menu and picks one choice.
     */
    private void chooseRingtone(int choice) {
        menu(0, R.id.dialog_view_set_ringtone).findViewById(choice).performClick();
        idle(600);
    }

    @Test
    public void ringtoneChoiceWritesTheMediaEntryAndTheDefaultRingtone() throws IOException {
        File file = recording(folder, "a.m4a", 1000);
        start();
        chooseRingtone(R.id.standart_ringtone);
        ShadowContentResolver.InsertStatement insert = shadowOf(app.getContentResolver()).getInsertStatements().get(0);
        // The inserted media entry points at the file and marks it as a ringtone.
        assertEquals(file.getAbsolutePath(), insert.getContentValues().getAsString(MediaStore.MediaColumns.DATA));
        assertTrue(insert.getContentValues().getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
        // The default ringtone becomes the inserted row's URI; the test expects row id 1 for the
        // first insert.
        assertEquals(insert.getUri() + "/1", Settings.System.getString(app.getContentResolver(), Settings.System.RINGTONE));
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutWriteSettingsTheAppAsksForThem() throws IOException {
        recording(folder, "a.m4a", 1000);
        // Marks write-settings access as refused for this app before the list starts.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        start();
        chooseRingtone(R.id.alarm_ringtone);
        // The alarm choice then shows a dialog whose agree button opens the write-settings screen
        // for this package.
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        Intent settings = started();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        assertEquals("package:com.sfstgudio.dz", settings.getDataString());
    }

    @Test
    public void contactChoiceAsksForContactsThenGivesThePickedContactTheFile() throws IOException {
        File file = recording(folder, "a.m4a", 1000);
        start();
        chooseRingtone(R.id.contact_ringtone);
        // Without the contacts permission, the first choice only requests it.
        assertEquals(Manifest.permission.WRITE_CONTACTS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CONTACTS);
        chooseRingtone(R.id.contact_ringtone);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A picked contact with id 7 and lookup key "key7", served by a cursor that the shadow
        // resolver returns for that URI.
        Uri contact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7");
        RoboCursor picked = new RoboCursor();
        picked.setColumnNames(asList(ContactsContract.Contacts._ID, ContactsContract.Contacts.LOOKUP_KEY));
        picked.setResults(new Object[][]{{7L, "key7"}});
        shadowOf(app.getContentResolver()).setCursor(contact, picked);
        // Delivers the pick result as the contacts app would.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(contact));
        ShadowContentResolver.UpdateStatement update = shadowOf(app.getContentResolver()).getUpdateStatements().get(0);
        assertEquals(ContactsContract.Contacts.getLookupUri(7, "key7"), update.getUri());
        // The contact's lookup URI is updated with the file URI as its custom ringtone.
        assertEquals(Uri.fromFile(file).toString(), update.getContentValues().getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE));
    }

    @Test
    public void scanHandsEveryRecordingToTheScannerThenReloads() throws Exception {
        File a = recording(folder, "a.m4a", 2000);
        File b = recording(folder, "b.m4a", 1000);
        start();
        // Created after start, so it is not in the scanned snapshot, but it appears once the
        // finished scan reloads the list.
        recording(folder, "c.m4a", 3000);
        activity.findViewById(R.id.tab_scan).performClick();
        // The scan runs on a real thread, so the test polls until it ends, then idles the looper
        // to deliver SCAN_FINISHED.
        while (activity.scanHelper.isRunning()) {
            Thread.sleep(10);
        }
        idle(600);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().containsAll(asList(a.getPath(), b.getPath())));
        // c, at 3000 s, now heads the list.
        assertEquals(asList("c.m4a", "a.m4a", "b.m4a"), shown());
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recorderTabOpensTheRecorderAndOnlyOtherExitsCloseIt() {
        start();
        activity.findViewById(R.id.tab_recorder).performClick();
        assertEquals(NewMainActivity.class.getName(), started().getComponent().getClassName());
        // Stopping after the recorder tab leaves the launcher running.
        controller.pause().stop();
        assertFalse(launcher.isFinishing());
        // A later stop reached without the tab finishes the launcher.
        controller.restart().resume().pause().stop();
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void aSavedRecordingReloadsTheListWhichWaitsHalfASecond() throws IOException {
        start();
        recording(folder, "a.m4a", 1000);
        // The update broadcast makes the list reload.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(RecorderBroadcasts.updateAction));
        ShadowLooper.idleMainLooper();
        // Right after the reload the list is disabled and dimmed to 0.6 alpha.
        assertFalse(activity.fileListView.isEnabled());
        assertEquals(0.6f, activity.fileListView.getAlpha(), 0);
        // After 500 ms it is enabled at full opacity again and shows the new file.
        idle(500);
        assertTrue(activity.fileListView.isEnabled());
        assertEquals(1f, activity.fileListView.getAlpha(), 0);
        assertEquals(asList("a.m4a"), shown());
    }

    @Test
    public void keepScreenOnSettingKeepsTheScreenOn() {
        app.getSharedPreferences("recorder_preference", 0).edit().putBoolean("keep_screen_on", true).commit();
        start();
        // The keep_screen_on setting adds FLAG_KEEP_SCREEN_ON to the window.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }
}
