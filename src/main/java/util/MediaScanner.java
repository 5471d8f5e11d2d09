package util;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.util.HashSet;
import java.util.Set;

public class MediaScanner {
    /**
     * Holds every path handed on so far; a path already in it is skipped.
     */
    private static final Set<String> handedOn = new HashSet<String>();

    /** Hands the path to the system's media scanner, once until refresh(). */
    public static synchronized void scanFile(Context context, String path) {
        // Synchronized because the scan thread and the main thread both call this, and HashSet is
        // not thread-safe.
        if (handedOn.add(path)) {
            MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
        }
    }

    public static synchronized void refresh() {
        // Lets every path be handed on again.
        handedOn.clear();
    }
}
