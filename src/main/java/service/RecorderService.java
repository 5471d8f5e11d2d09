package service;

/** The recorder's state as the list reads it; the recorder itself is outside this commit. */
public class RecorderService {
    public static String internalFolder;
    static String currentFilePath;
    /**
     * Plain static state with no locking; null and false until assigned.
     */
    static boolean recording = false;

    public static String getCurrentFilePath() {
        return currentFilePath;
    }

    public static boolean isRecording() {
        return recording;
    }
}
