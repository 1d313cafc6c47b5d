/*
 * Checks what UnityPlayerActivity forwards to the UnityPlayer view and to Unity messages, how it
 * reports Wi-Fi, and its update download through DownloadService, including the Wi-Fi prompt and a
 * disabled download manager. Each test starts from setUp's defaults, an installed downloads
 * package and connected Wi-Fi, and adjusts them. Downloads are advanced by editing the shadow
 * request's status and idling the main looper.
 */
package com.tencent.tmgp.xxmcjh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.tencent.ysdk.api.YSDKApi;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import xin.unwrap.xiami.util.Util;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    /**
     * Package that UpdaterUtil checks; the tests install, disable or delete it.
     */
    private static final String DOWNLOADS = "com.android.providers.downloads";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The login record and Unity messages are static and outlive a test, so both are reset
        // first.
        YSDKApi.logout();
        UnityPlayer.messages.clear();
        PackageInfo downloads = new PackageInfo();
        downloads.packageName = DOWNLOADS;
        downloads.applicationInfo = new ApplicationInfo();
        downloads.applicationInfo.packageName = DOWNLOADS;
        shadowOf(app.getPackageManager()).installPackage(downloads);
        setNetwork(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED);
    }

    private void setNetwork(int type, NetworkInfo.State state) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only type and state matter to isWifi; the detailed state is left null.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, type, 0, true, state));
    }

    private UnityPlayerActivity launch() {
        // setup runs create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    private String lastMessage() {
        // Unity messages are arrays, read here as [1] method and [2] payload; this throws if none
        // were sent.
        String[] message = UnityPlayer.messages.get(UnityPlayer.messages.size() - 1);
        return message[1] + " " + message[2];
    }

    @Test
    public void launchShowsUnityAndRemovesOldApk() throws Exception {
        File oldApk = new File(app.getExternalFilesDir(null), "old.apk");
        oldApk.createNewFile();
        // Uses the same file name and key as SPUtil and DownloadService, so the file looks like a
        // leftover download, which the launch is expected to delete.
        app.getSharedPreferences("xiami", Context.MODE_PRIVATE).edit().putString("download.path", oldApk.getPath()).commit();

        UnityPlayerActivity activity = launch();

        // The Unity view must be the first child of the content frame.
        assertSame(activity.mUnityPlayer, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertSame(activity, UnityPlayer.currentActivity);
        assertFalse(oldApk.exists());
    }

    @Test
    public void lifecycleAndInputReachUnity() {
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        UnityPlayerActivity activity = controller.get();
        UnityPlayer player = activity.mUnityPlayer;
        // Drops whatever setup already forwarded, so the list holds only this test's inputs.
        player.received.clear();
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A);
        // This constructor builds an ACTION_MULTIPLE event carrying the characters ab.
        KeyEvent multiple = new KeyEvent(0, "ab", 0, 0);
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        activity.dispatchKeyEvent(down);
        activity.dispatchKeyEvent(up);
        activity.dispatchKeyEvent(multiple);
        activity.onTouchEvent(touch);
        // The same touch is sent twice, once per handler, and both must be forwarded.
        activity.onGenericMotionEvent(touch);
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(config);
        controller.windowFocusChanged(false);
        Util.toastMessage(activity, "kept");
        // Of these steps only pause, resume, pause and destroy reach the player, as pause, resume,
        // pause and quit; stop, restart and start add nothing.
        controller.pause().stop().restart().start().resume().pause().stop().destroy();

        assertSame(activity, controller.get());
        assertEquals(Arrays.asList(down, up, multiple, touch, touch, activity.getResources().getConfiguration(), false,
                "pause", "resume", "pause", "quit"), player.received);
        // The toast kept by Util must be cancelled by the end of this lifecycle.
        assertTrue(shadowOf(ShadowToast.getLatestToast()).isCancelled());
    }

    @Test
    public void wakeUpIntentsReachUnity() {
        // These extras become a YSDKApi wake-up in handleIntent; the activity must turn platform
        // and flag into the onWakeup JSON asserted below.
        Intent wakeup = new Intent(app, UnityPlayerActivity.class).putExtra("platform", 2).putExtra("flag", 3301);
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class, wakeup).setup();
        assertEquals("onWakeup {\"platform\":\"wx\",\"flag\":\"1\"}", lastMessage());

        // newIntent covers a wake-up while the activity already runs; each flag gives its own
        // expected value.
        controller.newIntent(new Intent().putExtra("platform", 1).putExtra("flag", 3303));
        assertEquals("onWakeup {\"platform\":\"qq\",\"flag\":\"2\"}", lastMessage());
        controller.newIntent(new Intent().putExtra("platform", 1).putExtra("flag", 3302));
        assertEquals("onWakeup {\"platform\":\"qq\",\"flag\":\"0\"}", lastMessage());
    }

    @Test
    public void isWifiOnlyOnConnectedWifi() {
        UnityPlayerActivity activity = launch();
        assertTrue(activity.isWifi());
        // A connected mobile network and a disconnected Wi-Fi network both count as not Wi-Fi.
        setNetwork(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTED);
        assertFalse(activity.isWifi());
        setNetwork(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED);
        assertFalse(activity.isWifi());
    }

    @Test
    public void resultsAndCrashHookAreHandedOn() {
        UnityPlayerActivity activity = launch();
        // Clearing the log makes indexes 0 and 1 belong to the two calls below.
        ShadowLog.clear();
        activity.testJavaCrash();
        activity.onActivityResult(7, -1, null);
        activity.onRequestPermissionsResult(3, new String[] {"android.permission.RECORD_AUDIO"}, new int[] {0});

        assertEquals("testJavaCrash", ShadowLog.getLogsForTag("xiami").get(0).msg);
        // Matches ShareUtil's format, so the result reached ShareUtil.
        assertEquals("share result 7 -1 null", ShadowLog.getLogsForTag("xiami").get(1).msg);
        // The permission result is logged under a separate tag, with the arrays printed in
        // brackets.
        assertEquals("permissions 3 [android.permission.RECORD_AUDIO] [0]",
                ShadowLog.getLogsForTag("TyrantdbGameTracker").get(0).msg);
    }

    private ShadowDownloadManager.ShadowRequest download(UnityPlayerActivity activity) {
        activity.downloadApk("https://update.example.invalid/game.apk", "12MB");
        // Idling lets the service bind and DownloadService.download enqueue the request.
        shadowOf(Looper.getMainLooper()).idle();
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(manager);
        // Takes the newest request, since one test downloads more than once.
        return Shadow.extract(shadow.getRequest(shadow.getRequestCount() - 1));
    }

    @Test
    public void downloadReportsProgressThenInstalls() {
        UnityPlayerActivity activity = launch();
        ShadowDownloadManager.ShadowRequest request = download(activity);
        assertEquals(Uri.parse("https://update.example.invalid/game.apk"), request.getUri());
        request.setStatus(DownloadManager.STATUS_RUNNING);
        request.setTotalSize(200);
        request.setBytesSoFar(100);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // 100 of 200 bytes is fraction 0.5, which the activity is expected to report as 50.
        assertEquals(50, activity.getDownloadProgress());

        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // Success is -1, expected here as -100, and it also triggers the installer.
        assertEquals(-100, activity.getDownloadProgress());
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The installed file, the download destination and the saved download.path must all agree.
        assertEquals(request.getDestination().getPath(), installer.getData().getPath());
        assertEquals(request.getDestination().getPath(),
                app.getSharedPreferences("xiami", Context.MODE_PRIVATE).getString("download.path", ""));
    }

    @Test
    public void downloadEndsFailedOrPaused() {
        UnityPlayerActivity activity = launch();
        // Each row pairs a final status with its expected progress: failed -2 becomes -200 and
        // paused -3 becomes -300.
        int[][] ends = {{DownloadManager.STATUS_FAILED, -200}, {DownloadManager.STATUS_PAUSED, -300}};
        for (int[] end : ends) {
            ShadowDownloadManager.ShadowRequest request = download(activity);
            request.setStatus(end[0]);
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            assertEquals(end[1], activity.getDownloadProgress());
        }
        // Neither ending starts the installer.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void offWifiDownloadAsksFirst() {
        // Off Wi-Fi, the download waits for the user's answer in a dialog that shows the size.
        setNetwork(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTED);
        UnityPlayerActivity activity = launch();
        activity.downloadApk("https://update.example.invalid/game.apk", "12MB");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("12MB"));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Declining leaves -1 and enqueues nothing.
        assertEquals(-1, activity.getDownloadProgress());
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(0, shadowOf(manager).getRequestCount());

        activity.downloadApk("https://update.example.invalid/game.apk", "12MB");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(manager).getRequestCount());
        // Accepting enqueues one request, and progress starts at 0.
        assertEquals(0, activity.getDownloadProgress());
    }

    @Test
    public void downloadWithoutDownloadManagerOpensItsSettings() {
        UnityPlayerActivity activity = launch();
        // A user-disabled downloads package fails checkDownloadState.
        app.getPackageManager().setApplicationEnabledSetting(DOWNLOADS,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER, 0);
        activity.downloadApk("https://update.example.invalid/game.apk", "12MB");
        // Progress is expected to be -100 right away.
        assertEquals(-100, activity.getDownloadProgress());
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + DOWNLOADS, settings.getDataString());
        // The settings screen is started with FLAG_ACTIVITY_NEW_TASK, as UpdaterUtil sets it.
        assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // A deleted package makes the enabled-setting lookup throw, and that must take the same
        // settings path.
        shadowOf(app.getPackageManager()).deletePackage(DOWNLOADS);
        activity.downloadApk("https://update.example.invalid/game.apk", "12MB");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }
}
