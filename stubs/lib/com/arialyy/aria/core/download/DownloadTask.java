// Stand-in for Aria (com.arialyy.aria.core.download.DownloadTask): downloads the url over HTTP on its
// own thread into the file and reports progress and completion on the main thread to every
// registered listener proxy.
package com.arialyy.aria.core.download;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.arialyy.aria.core.inf.AbsNormalEntity;
import com.arialyy.aria.core.scheduler.AbsSchedulerListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Each download runs on one plain thread and always writes the file anew from its first byte, so,
 * unlike Aria, which resumes a partial download, a stopped task that is loaded again starts over;
 * listener proxies hear only running and complete events.
 */
public class DownloadTask implements Runnable {
    private final String url;
    private final String filePath;
    private volatile int percent;
    private volatile boolean stopped;

    DownloadTask(String url, String filePath) {
        this.url = url;
        this.filePath = filePath;
    }

    /**
     * The task's key is its url.
     */
    public String getKey() {
        return url;
    }

    /**
     * 0..100; stays 0 while the server sends no length.
     */
    public int getPercent() {
        return percent;
    }

    void start() {
        new Thread(this, "aria-download").start();
    }

    void stop() {
        stopped = true;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            int code = conn.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code);
            }
            long total = conn.getContentLength();
            File file = new File(filePath);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int n;
                while (!stopped && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    int p = total > 0 ? (int) (done * 100 / total) : 0;
                    if (p != percent) {
                        percent = p;
                        post(false);
                    }
                }
            } finally {
                in.close();
                out.close();
            }
            if (!stopped) {
                percent = 100;
                post(true);
            }
        } catch (IOException e) {
            // A failed download is only logged here; Aria would also report it to the listeners as
            // a failed task, which this stub never does.
            Log.e("Aria", "download failed: " + url, e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            synchronized (DownloadReceiver.TASKS) {
                DownloadReceiver.TASKS.remove(this);
            }
        }
    }

    private void post(final boolean complete) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (AbsSchedulerListener<DownloadTask, AbsNormalEntity> listener
                        : new ArrayList<>(DownloadReceiver.LISTENERS.values())) {
                    if (complete) {
                        listener.onTaskComplete(DownloadTask.this);
                    } else {
                        listener.onTaskRunning(DownloadTask.this);
                    }
                }
            }
        });
    }
}
