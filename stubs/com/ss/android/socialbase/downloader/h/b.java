// Stand-in for the download library's download record (obfuscated name): plain values, as no download runs through the stand-in.
package com.ss.android.socialbase.downloader.h;

import com.ss.android.socialbase.downloader.u.d;

public class b {
    public int id;
    public int status;
    public long currentBytes;
    public long totalBytes;
    public String mimeType;
    public d failure;

    public int h() {
        return id;
    }

    public int w() {
        return status;
    }

    public long js() {
        return currentBytes;
    }

    public long mb() {
        return totalBytes;
    }

    public String k() {
        return mimeType;
    }

    public d lt() {
        return failure;
    }

    public boolean np() {
        return chunked;
    }

    // Members that the ad-download helpers read: plain values.
    public String savePath;
    public String name;
    public String tempPath;
    public String tempName;
    public String extra;
    public String url;
    public int retryCount;
    public long startTime;
    public boolean onlyWifi;
    public boolean paused;
    public boolean canceled;

    public String mk() {
        return savePath;
    }

    public String gb() {
        return name;
    }

    public String mq() {
        return tempPath;
    }

    public String uo() {
        return tempName;
    }

    public boolean nu() {
        return status == -3;
    }

    public String ru() {
        return extra;
    }

    public boolean to() {
        return onlyWifi;
    }

    public int fj() {
        return retryCount;
    }

    public String tt() {
        return url;
    }

    public long f() {
        return startTime;
    }

    public String v() {
        return mimeType;
    }

    public void rw() {
        canceled = true;
    }

    public void ia() {
        paused = true;
    }

    public boolean chunked;
    public boolean waitingForWifi;
    public boolean showNotification;
    public boolean autoOpen;
    public int priority;
    public final java.util.Map<String, Object> tempCache = new java.util.concurrent.ConcurrentHashMap<>();

    public String hg() {
        return mimeType;
    }

    public String pa() {
        return extra;
    }

    public boolean xp() {
        return waitingForWifi;
    }

    public void c(boolean value) {
        chunked = value;
    }

    public boolean bd() {
        return showNotification;
    }

    public void t() {
        showNotification = false;
    }

    public java.util.Map<String, Object> a() {
        return tempCache;
    }

    public boolean e() {
        return autoOpen;
    }

    public void e(boolean value) {
        autoOpen = value;
    }

    public void k(int value) {
        priority = value;
    }

    public boolean notificationEnabled;
    public boolean notificationHidden;
    public boolean autoInstall;
    public boolean savedOutsideApp;
    public boolean forceInstallCheck;

    public boolean tj() {
        return notificationEnabled;
    }

    public boolean p() {
        return notificationHidden;
    }

    public boolean hr() {
        return autoInstall;
    }

    public boolean sy() {
        return savedOutsideApp;
    }

    public boolean de() {
        return forceInstallCheck;
    }

    public String s() {
        return extra;
    }
}
