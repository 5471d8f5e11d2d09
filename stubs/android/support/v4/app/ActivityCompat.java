/*
 * Stand-in: support-v4 r7, the newest support library served, has no ActivityCompat.checkSelfPermission.
 * This is that one method, answered by the platform for this process.
 */
package android.support.v4.app;

import android.content.Context;
import android.os.Process;

/**
 * Only checkSelfPermission here, unlike the support library class, which has many more.
 */
public class ActivityCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
