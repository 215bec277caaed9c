// Stand-in for Aria (com.arialyy.aria.core.download.DownloadTarget): one download being set up by
// load(url), started by start().
package com.arialyy.aria.core.download;

public class DownloadTarget {
    private final String url;
    private String filePath;

    DownloadTarget(String url) {
        this.url = url;
    }

    /**
     * The full path of the file to write; missing folders are made.
     */
    public DownloadTarget setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public void start() {
        DownloadTask task = new DownloadTask(url, filePath);
        synchronized (DownloadReceiver.TASKS) {
            DownloadReceiver.TASKS.add(task);
        }
        task.start();
    }
}
