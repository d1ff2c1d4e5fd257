package app.download.core;

/** A failed request: an error code and what went wrong (a message or the exception). */
public class ErrorCodeException {
    public final int errorCode;
    public final Object errorMsg;

    public ErrorCodeException(int errorCode, Object errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
