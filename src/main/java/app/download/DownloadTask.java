/*
 * Reports a DownloadManager download to a DownloadListener. A Runnable that posts itself again
 * polls the download's byte counts every 500 ms and passes a percentage to onProgress. A
 * BroadcastReceiver queries the final status, calls onSuccess or onError, unregisters itself and
 * sets finished, which stops the polling. Both look the download up by downloadId through
 * downloadManager, so those two must be set before either runs.
 */
package app.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadTask {
    /**
     * Id of the download; the receiver and getProgress both filter their query by it.
     */
    public long downloadId;
    public final Context context;
    public final String url;
    public final String name;
    public DownloadListener listener;
    public final BroadcastReceiver completionReceiver;
    public DownloadManager downloadManager;
    /**
     * Set only by the receiver after success or failure; the progress runnable checks it before
     * each report, so setting it ends the poll loop.
     */
    public boolean finished;
    public String savedPath;
    public final Handler handler;
    public final Runnable progressRunnable;

    public DownloadTask(Context context, String url, String name) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(name, "name");

        this.context = context;
        this.url = url;
        this.name = name;
        // The no-argument Handler binds to the looper of the thread running the constructor, so
        // the task must be built on a thread with a looper, and progress callbacks run there.
        this.handler = new Handler();
        // Each broadcast triggers a fresh status query; any status other than the two handled
        // leaves the receiver registered and finished false, so polling goes on.
        this.completionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");

                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadId);
                DownloadManager downloadManager = DownloadTask.this.downloadManager;
                Intrinsics.checkNotNull(downloadManager);
                Cursor cursor = downloadManager.query(query);
                if (cursor.moveToFirst()) {
                    int status = cursor.getInt(cursor.getColumnIndex("status"));
                    if (status == 8) {
                        // 下载成功
                        if (listener != null) {
                            Intrinsics.checkNotNull(listener);
                            listener.onSuccess(savedPath);
                        }
                        // Unregisters this receiver so it handles only one final status;
                        // unregisterReceiver throws if the receiver is not registered.
                        context.unregisterReceiver(this);
                        finished = true;
                        // Like the check above, this one skips the call when no listener is set.
                        if (listener != null) {
                            Intrinsics.checkNotNull(listener);
                            // Sent after finished is set on either outcome, so a listener's last
                            // progress value is 100 even after a failure.
                            listener.onProgress(100);
                        }
                    } else if (status == 16) {
                        // 下载失败
                        if (listener != null) {
                            Intrinsics.checkNotNull(listener);
                            listener.onError(new Exception("下载失败"));
                        }
                        context.unregisterReceiver(this);
                        finished = true;
                        if (listener != null) {
                            Intrinsics.checkNotNull(listener);
                            listener.onProgress(100);
                        }
                    }
                }
                cursor.close();
            }
        };
        this.progressRunnable = new Runnable() {
            @Override
            public void run() {
                // It posts itself again only after reporting, so polling starts only when
                // progressRunnable is first posted to handler, and it stops for good once finished
                // is set or the listener is null.
                if (!finished && listener != null) {
                    Intrinsics.checkNotNull(listener);
                    listener.onProgress(getProgress());
                    handler.postDelayed(this, 500);
                }
            }

            private int getProgress() {
                long id = DownloadTask.this.downloadId;
                DownloadManager.Query query = new DownloadManager.Query();
                DownloadManager manager = DownloadTask.this.downloadManager;
                Intrinsics.checkNotNull(manager);

                Cursor cursor = manager.query((query.setFilterById(id)));
                if (cursor.moveToFirst()) {
                    int progressIndex = cursor.getColumnIndex("bytes_so_far");
                    long total = cursor.getLong(cursor.getColumnIndex("total_size"));
                    long downloaded = cursor.getLong(progressIndex);
                    cursor.close();
                    // Percentage of bytes so far, e.g. 250 of 1000 bytes gives 25; while the size
                    // is unknown (-1) or zero, 0 is reported.
                    if (total <= 0) {
                        return 0;
                    }
                    return (int)(downloaded * 100 / total);
                } else {
                    cursor.close();
                    return 0;
                }
            }
        };
    }

    /**
     * onProgress receives the percentages computed by getProgress and a closing 100.
     */
    public interface DownloadListener {
        void onStart();
        void onProgress(int progress);
        void onSuccess(String path);
        void onError(Throwable error);
    }
}
