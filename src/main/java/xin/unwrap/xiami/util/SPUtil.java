/*
 * Reads and writes strings in the private preferences file NAME; each call looks it up through
 * UnityPlayer.currentActivity, so that field must be set first.
 */
package xin.unwrap.xiami.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.unity3d.player.UnityPlayer;

/** The app's SharedPreferences, reached through the running Unity activity. */
public class SPUtil {
    private static final String NAME = "xiami";

    private static SharedPreferences preferences() {
        return UnityPlayer.currentActivity.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return preferences().getString(key, def);
    }

    public static void putString(String key, String value) {
        // apply saves in the background, but reads see the value at once.
        preferences().edit().putString(key, value).apply();
    }
}
