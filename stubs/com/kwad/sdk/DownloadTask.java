// Stand-in for the ad SDK's download task: its id, file, bytes and state as the engine (which isn't here) would keep them, and the request its callers hand to the download service
package com.kwad.sdk;

import java.io.Serializable;

public class DownloadTask {
    public boolean downloadEnablePause;
    private int id;
    private Object tag;
    private String targetFilePath;
    private long soFarBytes;
    private long totalBytes;
    private boolean paused;
    private boolean completed;
    private boolean notificationRemoved;

    public int getId() {
        return id;
    }

    public Object getTag() {
        return tag;
    }

    public String getTargetFilePath() {
        return targetFilePath;
    }

    public long getSmallFileSoFarBytes() {
        return soFarBytes;
    }

    public long getSmallFileTotalBytes() {
        return totalBytes;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isNotificationRemoved() {
        return notificationRemoved;
    }

    public void setNotificationRemoved(boolean notificationRemoved) {
        this.notificationRemoved = notificationRemoved;
    }

    public static class DownloadRequest implements Serializable {
        public String downloadUrl;
        public String destinationDir;
        public String destinationFileName;
    }
}
