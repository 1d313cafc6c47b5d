/*
 * Lets callers check that the system downloads provider package is enabled and, if it is not, open
 * its app-details screen so the user can turn it on.
 */
package xin.unwrap.xiami.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

public class UpdaterUtil {
    private static final String DOWNLOAD_PACKAGE = "com.android.providers.downloads";

    /** False when the system download manager is missing or disabled. */
    public static boolean checkDownloadState(Context context) {
        try {
            int state = context.getPackageManager().getApplicationEnabledSetting(DOWNLOAD_PACKAGE);
            // Default and enabled states pass; only the three disabled states fail.
            return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
        } catch (IllegalArgumentException e) {
            // Thrown when the package is not installed, which is treated like disabled.
            return false;
        }
    }

    /** Opens the download manager's app-details page, where the user can enable it. */
    public static void showDownloadSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + DOWNLOAD_PACKAGE));
        // Required when context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
