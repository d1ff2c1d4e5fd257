// Stand-in for the ad SDK's embedded file downloader task (obfuscated name): nothing is downloaded, the listener hears of a failure.
package com.kwad.framework.filedownloader;

import java.io.IOException;

public class a_2 {
    /** The status of a task that ended in error. */
    public static final byte STATUS_ERROR = -1;

    public final String url;
    private Object tag;
    private String md5;
    private boolean forceReDownload;
    private m listener;
    private byte status;

    a_2(String url) {
        this.url = url;
    }

    /** Sets the tag the listener reads back. */
    public a_2 f(Object tag) {
        this.tag = tag;
        return this;
    }

    /** Sets the MD5 the file is checked against. */
    public a_2 aY(String md5) {
        this.md5 = md5;
        return this;
    }

    /** Whether the file is downloaded again when present. */
    public a_2 bd(boolean forceReDownload) {
        this.forceReDownload = forceReDownload;
        return this;
    }

    /** Sets the listener. */
    public a_2 a(m listener) {
        this.listener = listener;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    /** The task's status. */
    public byte vW() {
        return status;
    }

    /** Starts the task: no download service here, so it ends in error at once. */
    public int start() {
        status = STATUS_ERROR;
        if (listener != null) {
            listener.a(this, new IOException("no download service"));
        }
        return url == null ? 0 : url.hashCode();
    }
}
