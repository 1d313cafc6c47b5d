/*
 * Prints rather than asserts, so a run shows what each call returns. It fakes an enabled downloads
 * package and Wi-Fi, and launches the activity. It then walks one download through running states
 * to success by editing the shadow request and advancing the main looper.
 */
package com.tencent.tmgp.xxmcjh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * Starts the game as Android would, under Robolectric, and makes Unity's calls once. Run with
 * mvn -B -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() {
        Application app = RuntimeEnvironment.getApplication();
        // The host: the system download manager is installed, and Wi-Fi is connected.
        PackageInfo downloads = new PackageInfo();
        downloads.packageName = "com.android.providers.downloads";
        downloads.applicationInfo = new ApplicationInfo();
        downloads.applicationInfo.packageName = downloads.packageName;
        // Without this package checkDownloadState fails, and downloadApk opens settings instead of
        // downloading.
        shadowOf(app.getPackageManager()).installPackage(downloads);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).create().start().resume().get();
        System.out.println("launched: content is " + activity.mUnityPlayer.getClass().getName());

        YSDKUtil sdk = YSDKUtil.instance();
        sdk.initSDK();
        // YSDKApi.login records fresh random tokens, so the printed values differ on each run.
        sdk.loginQQ();
        System.out.println("getOrderArgs() = " + sdk.getOrderArgs());
        // Logged in and unpaid, YSDKApi.buyGoods answers flag 4001.
        sdk.pay("https://pay.example.invalid/offer?id=1");
        // Runs tasks posted to the UI thread, such as Util's toast, before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("isWifi() = " + activity.isWifi());

        activity.downloadApk("https://update.example.invalid/xxmcjh.apk", "12MB");
        // Lets the service bind and enqueue, so the download manager holds request 0.
        shadowOf(Looper.getMainLooper()).idle();
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager.ShadowRequest download = Shadow.extract(shadowOf(manager).getRequest(0));
        System.out.println("download manager got " + download.getUri() + " -> " + download.getDestination());
        // 12 << 20 is 12,582,912 bytes, matching the 12MB label.
        download.setTotalSize(12 << 20);
        for (int part = 0; part <= 4; part++) {
            if (part == 4) {
                download.setStatus(DownloadManager.STATUS_SUCCESSFUL);
            } else {
                download.setStatus(DownloadManager.STATUS_RUNNING);
                // 3 << 20 steps give 0, 3, 6 and 9 MiB of 12, which are fractions 0, 0.25, 0.5 and
                // 0.75.
                download.setBytesSoFar(part * (3 << 20));
            }
            // One second covers the 500 ms poll, so each state is read before the next one is set.
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            System.out.println("getDownloadProgress() = " + activity.getDownloadProgress());
        }
        // Started by DownloadService.install once the poll sees STATUS_SUCCESSFUL.
        Intent installer = shadowOf(app).getNextStartedActivity();
        System.out.println("installer: " + installer.getAction() + " " + installer.getData() + " " + installer.getType());
    }
}
