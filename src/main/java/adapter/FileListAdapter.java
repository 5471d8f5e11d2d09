/*
 * Feeds a list view with the regular files found directly in up to five folders, newest first,
 * each row showing a name, a date and a tick box. reload rebuilds the list from disk under the
 * current search text, and filter changes that text and redraws. getView wires each row so that a
 * tap plays the file, a long tap opens the item menu, and ticks show or hide the activity's bottom
 * bar. Selection lives in the FileItem objects, so every reload starts with nothing ticked.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralratro.voicechanger.ListFileActivity;
import com.sfstgudio.dz.R;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import util.FileItem;

public class FileListAdapter extends BaseAdapter {
    private final ListFileActivity activity;
    /**
     * Fixed at construction; any entry may be null.
     */
    private final File[] folders;
    private final List<FileItem> files = new ArrayList<FileItem>();
    /**
     * Kept lower-cased; the empty default matches every name.
     */
    private String searchText = "";
    /**
     * Set by a row tap to the path the activity then plays.
     */
    public String currentPath = "";

    public FileListAdapter(ListFileActivity activity, File folder, File old1, File old2, File old3, File internal) {
        this.activity = activity;
        this.folders = new File[]{folder, old1, old2, old3, internal};
        reload();
    }

    /**
     * Does not notify the view, so callers that change a shown list must call
     * notifyDataSetChanged. Null folders and folders listFiles cannot read are skipped, and
     * subfolders are left out. Nothing removes duplicates, so a folder given twice lists its files
     * twice.
     */
    public void reload() {
        files.clear();
        for (File folder : folders) {
            File[] list = folder != null ? folder.listFiles() : null;
            if (list == null) {
                continue;
            }
            for (File file : list) {
                if (file.isFile() && file.getName().toLowerCase(Locale.US).contains(searchText)) {
                    files.add(new FileItem(file));
                }
            }
        }
        // Compares b to a so that larger timestamps come first: files changed at 3000, 1000 and
        // 2000 seconds show as 3000, 2000, 1000.
        Collections.sort(files, (a, b) -> Long.compare(b.getFile().lastModified(), a.getFile().lastModified()));
    }

    public void filter(String text) {
        // Locale.US keeps lower-casing independent of the device language; "MEET" becomes "meet"
        // and matches "Meeting.m4a".
        searchText = text.toLowerCase(Locale.US);
        reload();
        notifyDataSetChanged();
    }

    public List<FileItem> getFiles() {
        return files;
    }

    public FileItem getFileItem(int position) {
        return files.get(position);
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object getItem(int position) {
        return getFileItem(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change whenever the list reloads.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(activity).inflate(R.layout.item_file, parent, false);
        final FileItem item = files.get(position);
        ((TextView) view.findViewById(R.id.item_name)).setText(item.getFile().getName());
        ((TextView) view.findViewById(R.id.item_date)).setText(DateFormat.getDateTimeInstance().format(new Date(item.getFile().lastModified())));
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.item_check);
        // A recycled row still carries the previous row's listener, which setChecked would fire,
        // ticking or unticking the wrong item; clearing it first prevents that.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isSelected());
        checkBox.setOnCheckedChangeListener((button, checked) -> {
            item.setSelected(checked);
            // Checks every file rather than keeping a count, so the bar hides as soon as the last
            // tick is cleared.
            boolean anySelected = false;
            for (FileItem file : files) {
                anySelected |= file.isSelected();
            }
            activity.findViewById(R.id.layout_bottom_list).setVisibility(anySelected ? View.VISIBLE : View.GONE);
        });
        view.setOnClickListener(v -> {
            currentPath = item.getFile().getPath();
            activity.startPlayback(activity);
        });
        view.setOnLongClickListener(v -> {
            // Passes the position captured when the row was bound.
            activity.showItemMenu(position);
            return true;
        });
        return view;
    }
}
