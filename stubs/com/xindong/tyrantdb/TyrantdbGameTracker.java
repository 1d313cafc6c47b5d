package com.xindong.tyrantdb;

import android.util.Log;

import java.util.Arrays;

/** Stand-in for the TyrantDB analytics tracker: it logs the permission results it is given. */
public class TyrantdbGameTracker {
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i("TyrantdbGameTracker", "permissions " + requestCode + " " + Arrays.toString(permissions)
                + " " + Arrays.toString(grantResults));
    }
}
