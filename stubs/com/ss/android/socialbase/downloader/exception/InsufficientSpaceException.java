// Stand-in for the download library's failure for lack of storage: the bytes the download still needs.
package com.ss.android.socialbase.downloader.exception;

public class InsufficientSpaceException extends BaseException {

    private final long requiredBytes;

    public InsufficientSpaceException(int errorCode, String errorMessage, long requiredBytes) {
        super(errorCode, errorMessage);
        this.requiredBytes = requiredBytes;
    }

    public long getRequiredBytes() {
        return requiredBytes;
    }
}
