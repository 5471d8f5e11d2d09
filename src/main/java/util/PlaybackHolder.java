/*
 * Holds the single Player shared by the whole process; the tests replace it to start each test
 * fresh.
 */
package util;

public class PlaybackHolder {
    public static Player player = new Player();
}
