/*
 * Pairs a file with the tick-box state of its row; a new item always starts unticked.
 */
package util;

import java.io.File;

public class FileItem {
    private final File file;
    private boolean selected = false;

    public FileItem(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
