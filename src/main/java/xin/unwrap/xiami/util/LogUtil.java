/*
 * Writes debug messages to logcat under the single tag xiami.
 */
package xin.unwrap.xiami.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "xiami";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
