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

    public Object np() {
        return null;
    }
}
