/*
 * Names the broadcast actions and the extra key that the list and the recorder share.
 */
package util;

public class RecorderBroadcasts {
    public static String fileAction = "RECORDER_FILE_PATH";
    public static String pathExtra = "path";
    public static String updateAction = "RECORDER_UPDATE";
}
