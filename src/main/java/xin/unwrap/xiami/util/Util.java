package xin.unwrap.xiami.util;

import android.app.Activity;
import android.widget.Toast;

public class Util {
    private static Toast toast;

    /** Shows a short toast on the UI thread and keeps it until release. */
    public static void toastMessage(final Activity activity, final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }

    public static void release() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
