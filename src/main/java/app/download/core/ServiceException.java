/*
 * Checked exception that carries a service error message plus a service name, status code, error
 * code and request id, which getMessage joins into one string. The constructors set only
 * errorMessage. The other fields are public and stay null or 0 until assigned directly.
 */
package app.download.core;

public class ServiceException extends Exception {
    public static final long serialVersionUID = 1L;

    /**
     * 服务返回的错误洗洗
     */
    public String errorMessage;
    public String serviceName;
    public int statusCode;
    public String errorCode;
    public String requestId;

    static {
        StringHelper.getString("");
        StringHelper.getString("");
    }

    public ServiceException(String errorMessage) {

        super(errorMessage);

        this.errorMessage = errorMessage;

    }

    public ServiceException(String errorMessage, Exception cause) {

        // Leaves Throwable's own message null; the overridden getMessage reads errorMessage
        // instead, so the text still appears.
        super(null, cause);

        this.errorMessage = errorMessage;

    }

    @Override

    public String getMessage() {

        // Appends the fields in order through UiStringHelper: errorMessage, serviceName,
        // statusCode, errorCode, then requestId, which also builds the final string.
        StringBuilder builder = new StringBuilder();

        UiStringHelper.appendDecodedTwoStrings(builder, errorMessage, "");

        UiStringHelper.appendDecodedTwoStrings(builder, serviceName, "");

        UiStringHelper.appendIntAndDecodedTail(builder, statusCode, "");

        UiStringHelper.appendDecodedTwoStrings(builder, errorCode, "");

        return UiStringHelper.appendStringAndDecodedBuild(builder, requestId, "");

    }
}
