/*
 * A plain value holder, not a Throwable, pairing an int error code with an untyped message object.
 */
package app.download.core;

public class ErrorCodeException {
    public final int errorCode;
    public final Object errorMsg;

    public ErrorCodeException(int errorCode, Object errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
