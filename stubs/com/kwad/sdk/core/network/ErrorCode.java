// Stand-in for the ad SDK's error codes: a code and a message for each failure the callers name
package com.kwad.sdk.core.network;

public final class ErrorCode {
    public static final ErrorCode NETWORK_ERROR = new ErrorCode(-1, "network error");
    public static final ErrorCode TIMEOUT = new ErrorCode(-2, "timeout");
    public static final ErrorCode SOCKET_TIMEOUT = new ErrorCode(-3, "socket timeout");
    public static final ErrorCode UNKNOWN = new ErrorCode(-4, "unknown error");
    public static final ErrorCode DATA_EMPTY = new ErrorCode(-5, "no data");
    public static final ErrorCode EMPTY_DATA = DATA_EMPTY;
    public static final ErrorCode VIDEO_CACHE_FAILED = new ErrorCode(-6, "video cache failed");
    public static final ErrorCode UNREPORTED_ERROR = new ErrorCode(-7, "error not reported");

    public final int errorCode;
    public final String msg;

    public ErrorCode(int errorCode, String msg) {
        this.errorCode = errorCode;
        this.msg = msg;
    }
}
