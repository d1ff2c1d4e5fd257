package app.download.core;

/** Why a request to the backend failed: an error code and its message. */
public class RequestFailure {
    public final int errorCode;
    public final String errorMessage;

    public RequestFailure(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public RequestFailure(int errorCode, Throwable error) {
        this(errorCode, error == null ? null : error.getMessage());
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
