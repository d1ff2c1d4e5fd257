/*
 * Carries a numeric error code next to a message or a cause; each constructor maps the given code
 * through ErrorCode.fromCode and stores the code of the entry it returns, not the raw argument.
 */
package app.download.core;

public class ApiException2 extends VoiceException {
    public static final long serialVersionUID = 1L;
    public final int errorCode;

    public ApiException2(int code, String message) {
        super(message);
        ErrorCode resultCodeStatus = ErrorCode.fromCode(code);
        this.errorCode = resultCodeStatus.code;
    }

    public ApiException2(int code, Throwable cause) {
        super(cause);
        ErrorCode resultCodeStatus = ErrorCode.fromCode(code);
        this.errorCode = resultCodeStatus.code;
    }
}
