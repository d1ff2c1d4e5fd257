// Stand-in for the image loader's failure record: its code, message and cause.
package com.bytedance.sdk.component.image.core;

public class FailInfo {
    private final int errorCode;
    private final String errorMessage;
    private final Throwable throwable;

    public FailInfo(int errorCode, String errorMessage, Throwable throwable) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.throwable = throwable;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
