// Stand-in for the download library's download failure (obfuscated name): an error code with its message.
package com.ss.android.socialbase.downloader.u;

public class d extends Exception {
    public final int errorCode;

    public d(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int d() {
        return errorCode;
    }

    public d(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }

    /** The message of the failure. */
    public String hc() {
        return getMessage();
    }
}
