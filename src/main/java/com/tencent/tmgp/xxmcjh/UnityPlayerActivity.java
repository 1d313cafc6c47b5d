/*
 * Hosts the Unity player as the activity's only view and passes every lifecycle step,
 * configuration change and input event to it, with the YSDK calls for the same steps. It also
 * starts an APK download by binding to DownloadService, after a size prompt when not on Wi-Fi. It
 * reports how far the download has got through the shared progress field, which
 * getDownloadProgress returns. The listener, the dialog buttons and downloadApk all write
 * progress. The isBindService flag decides whether progress reports are taken and whether
 * onDestroy must unbind. At start-up it deletes the APK whose path is stored in preferences.
 */
package com.tencent.tmgp.xxmcjh;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.tencent.ysdk.api.YSDKApi;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import xin.unwrap.xiami.service.DownloadService;
import xin.unwrap.xiami.share.ShareUtil;
import xin.unwrap.xiami.speech.SpeechManager;
import xin.unwrap.xiami.util.LogUtil;
import xin.unwrap.xiami.util.NetUtil;
import xin.unwrap.xiami.util.SPUtil;
import xin.unwrap.xiami.util.UpdaterUtil;
import xin.unwrap.xiami.util.Util;

public class UnityPlayerActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Kept in a field because the dialog's positive button runs later and reads the URL of the
     * latest downloadApk call.
     */
    private String apkUrl;
    /**
     * True only while conn is bound; it gates the progress listener and tells onDestroy whether to
     * unbind.
     */
    private boolean isBindService;
    protected UnityPlayer mUnityPlayer;
    /**
     * Reads 0 to 100 while downloading, -100 when downloads are disabled in settings, -1 when the
     * user declines the prompt, and the scaled end signals.
     */
    private int progress = 0;
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ((DownloadService.DownloadBinder) service).getService().setOnProgressListener(new DownloadService.OnProgressListener() {
                @Override
                public void onProgress(float fraction) {
                    // Reports that arrive after the connection was dropped are ignored, so
                    // progress keeps its last value.
                    if (UnityPlayerActivity.this.isBindService) {
                        // Example: fraction 0.42 gives 42; the end signals -1, -2 and -3 become
                        // -100, -200 and -300.
                        UnityPlayerActivity.this.progress = (int) (100.0f * fraction);
                        // Negative fractions signal the end of the download: -1 done, -2 failed, -3 paused
                        if (fraction == -1.0f) {
                            LogUtil.log("下载完成！");
                            // Each end signal unbinds and clears the flag, so onDestroy will not
                            // unbind a second time.
                            UnityPlayerActivity.this.unbindService(UnityPlayerActivity.this.conn);
                            UnityPlayerActivity.this.isBindService = false;
                        } else if (fraction == -2.0f) {
                            LogUtil.log("下载失败！");
                            UnityPlayerActivity.this.unbindService(UnityPlayerActivity.this.conn);
                            UnityPlayerActivity.this.isBindService = false;
                        } else if (fraction == -3.0f) {
                            LogUtil.log("download paused.");
                            UnityPlayerActivity.this.unbindService(UnityPlayerActivity.this.conn);
                            UnityPlayerActivity.this.isBindService = false;
                        }
                    }
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.RGBX_8888);
        // The player must exist before any lifecycle callback, since each of them calls into it.
        this.mUnityPlayer = new UnityPlayer(this);
        setContentView(this.mUnityPlayer);
        this.mUnityPlayer.requestFocus();
        SpeechManager.instance().setContent(this);
        // YSDK is set up before its listeners are attached and before handleIntent processes the
        // launching intent.
        YSDKApi.onCreate(this);
        YSDKApi.setUserListener(new YSDKCallback());
        YSDKApi.setBuglyListener(new YSDKCallback());
        YSDKApi.handleIntent(getIntent());
        removeOldApk();
    }

    public void downloadApk(String strApkUrl, String apkSize) {
        // When downloads are disabled, this opens the settings screen and sets progress to -100,
        // and no service is bound.
        if (!UpdaterUtil.checkDownloadState(getApplicationContext())) {
            UpdaterUtil.showDownloadSetting(getApplicationContext());
            this.progress = -100;
            return;
        }
        // Reset so that polling does not report the previous download's final state.
        this.progress = 0;
        this.apkUrl = strApkUrl;
        LogUtil.log("download apk:" + apkSize);
        // On a non-Wi-Fi network the user must confirm the size first. The dialog can't be
        // cancelled, so one of its two buttons always settles the outcome.
        if (!isWifi()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("安装包大小" + apkSize + "，确定继续下载吗？");
            builder.setTitle("提示");
            builder.setPositiveButton("下载", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(UnityPlayerActivity.this, DownloadService.class);
                    intent.putExtra("download_url", UnityPlayerActivity.this.apkUrl);
                    // The flag records whether binding succeeded, and the progress listener
                    // checks it.
                    UnityPlayerActivity.this.isBindService = UnityPlayerActivity.this.bindService(intent, UnityPlayerActivity.this.conn, Context.BIND_AUTO_CREATE);
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Declining leaves the service unbound and tells pollers the download was
                    // refused.
                    UnityPlayerActivity.this.progress = -1;
                }
            });
            builder.setCancelable(false);
            builder.create().show();
            return;
        }
        Intent intent = new Intent(this, DownloadService.class);
        intent.putExtra("download_url", this.apkUrl);
        // On Wi-Fi the service is bound at once, and BIND_AUTO_CREATE creates it if it isn't
        // running.
        this.isBindService = bindService(intent, this.conn, Context.BIND_AUTO_CREATE);
    }

    public void testJavaCrash() {
        LogUtil.log("testJavaCrash");
    }

    /**
     * Polled by callers; the value changes only through downloadApk, the dialog buttons and the
     * progress listener.
     */
    public int getDownloadProgress() {
        return this.progress;
    }

    public boolean isWifi() {
        return NetUtil.isWifi(getApplicationContext());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        YSDKApi.handleIntent(intent);
    }

    @Override
    protected void onDestroy() {
        // Unbinding a connection that isn't bound throws IllegalArgumentException, which is why
        // the flag is checked.
        if (this.isBindService) {
            unbindService(this.conn);
            this.isBindService = false;
        }
        // Unity is shut down before the helpers and YSDK are released, and super.onDestroy comes
        // last.
        this.mUnityPlayer.quit();
        Util.release();
        YSDKApi.onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.mUnityPlayer.pause();
        YSDKApi.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.mUnityPlayer.resume();
        YSDKApi.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        YSDKApi.onStop(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        YSDKApi.onRestart(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.mUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        this.mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // ACTION_MULTIPLE goes straight to Unity. Other actions take the normal path into
        // onKeyDown and onKeyUp.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE) {
            return this.mUnityPlayer.injectEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Key presses and releases go to Unity, and its return value reports whether the event was
        // handled.
        return this.mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return this.mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch and generic motion events skip the activity's own handling and go straight to
        // Unity.
        return this.mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return this.mUnityPlayer.injectEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result reaches both the share helper and YSDK, whatever its request code.
        ShareUtil.instance().onActivityResult(requestCode, resultCode, data);
        YSDKApi.onActivityResult(requestCode, resultCode, data);
    }

    private void removeOldApk() {
        // The path comes from preferences under "download.path", with an empty string as the
        // default.
        File oldApk = new File(SPUtil.getString("download.path", ""));
        LogUtil.log("老apk的存储路径 =" + SPUtil.getString("download.path", ""));
        // Only a regular file is deleted; the result of delete is not checked.
        if (oldApk.exists() && oldApk.isFile()) {
            oldApk.delete();
            LogUtil.log("存储器内存在老apk，进行删除操作");
        }
    }

    // Forwards the result to the TyrantDB tracker when that library is present
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            // Reflection keeps the tracker optional. If the class or method is missing, or the
            // call itself throws, the exception is swallowed and the callback does nothing.
            Class<?> clazz = Class.forName("com.xindong.tyrantdb.TyrantdbGameTracker");
            Method method = clazz.getMethod("onRequestPermissionsResult", int.class, String[].class, int[].class);
            // The method is static, so it is invoked with a null receiver.
            method.invoke(null, requestCode, permissions, grantResults);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
        }
    }
}
