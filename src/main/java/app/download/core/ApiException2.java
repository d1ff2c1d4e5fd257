package app.download.core;

public class ApiException2 extends VoiceException {
    public static final long serialVersionUID = 1L;
    public final int errorCode;

    public ApiException2(int i, String str) {
        super(str);
        ErrorCode resultCodeStatus = ErrorCode.fromCode(i);
        this.errorCode = resultCodeStatus.code;
    }

    public ApiException2(int i, Throwable th) {
        super(th);
        ErrorCode resultCodeStatus = ErrorCode.fromCode(i);
        this.errorCode = resultCodeStatus.code;
    }
}
