/*
 * Runs one download per bind. onBind hands download_url to download(), which enqueues it with the
 * system DownloadManager, saves the target path through SPUtil and posts poll. checkStatus then
 * re-reads that row on the handler's thread every POLL_MS and passes each value to the listener
 * that the binder's holder set. A terminal status ends the chain, and onUnbind drops any pending
 * poll.
 */
package xin.unwrap.xiami.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;

import java.io.File;

import xin.unwrap.xiami.util.LogUtil;
import xin.unwrap.xiami.util.SPUtil;

/**
 * Downloads the APK at the bound intent's download_url with the system DownloadManager and reports
 * progress: 0..1 while running, then -1 done (and the installer opens), -2 failed or -3 paused.
 */
public class DownloadService extends Service {
    /**
     * Delay between status queries while the download is pending or running.
     */
    private static final long POLL_MS = 500;

    private final DownloadBinder binder = new DownloadBinder();
    /**
     * Built with the looper of the constructing thread, so polls and listener calls run on that
     * thread.
     */
    private final Handler handler = new Handler();
    private DownloadManager downloadManager;
    /**
     * Id returned by enqueue; checkStatus filters its query by it, so a later bind replaces the
     * watched download.
     */
    private long downloadId;
    private File apkFile;
    private OnProgressListener onProgressListener;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            checkStatus();
        }
    };

    public class DownloadBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    public interface OnProgressListener {
        void onProgress(float fraction);
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind enqueues a fresh download.
        download(intent.getStringExtra("download_url"));
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Stops the chain so that no query or listener call follows unbinding.
        handler.removeCallbacks(poll);
        return super.onUnbind(intent);
    }

    private void download(String url) {
        Uri uri = Uri.parse(url);
        String name = uri.getLastPathSegment();
        // A URL with no path segment still gets a file name, update.apk.
        if (name == null) {
            name = "update.apk";
        }
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, name);
        // Must name the same file DownloadManager writes, since install() opens this path.
        apkFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name);
        SPUtil.putString("download.path", apkFile.getAbsolutePath());
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        downloadId = downloadManager.enqueue(request);
        LogUtil.log("download " + url + " to " + apkFile);
        // The first check runs as soon as the looper is free, not after POLL_MS.
        handler.post(poll);
    }

    private void checkStatus() {
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        // A missing cursor or row ends polling, because nothing is reposted.
        if (cursor == null) {
            return;
        }
        try {
            if (!cursor.moveToFirst()) {
                return;
            }
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                notifyProgress(-1);
                install();
            } else if (status == DownloadManager.STATUS_FAILED) {
                notifyProgress(-2);
            } else if (status == DownloadManager.STATUS_PAUSED) {
                notifyProgress(-3);
            } else {
                // Pending and running downloads land here; COLUMN_TOTAL_SIZE_BYTES stays -1 until
                // the size is known, hence the guard below.
                long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                long bytes = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                // 100 of 200 bytes gives 0.5; an unknown total reports 0.
                notifyProgress(total > 0 ? (float) bytes / total : 0);
                handler.postDelayed(poll, POLL_MS);
            }
        } finally {
            // Closed on every path, including the early return for an empty cursor.
            cursor.close();
        }
    }

    private void notifyProgress(float fraction) {
        if (onProgressListener != null) {
            onProgressListener.onProgress(fraction);
        }
    }

    private void install() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
