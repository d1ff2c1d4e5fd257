/*
 * Error codes, each tied to a fixed int, with a lookup from an int back to a constant.
 */
package app.download.core;

public enum ErrorCode {
    UNEXPECTED(-1),
    INVALID_PARAMETER(1),
    INVALID_ARGUMENT(2),
    INVALID_PARAMS(3),
    MISSING_PARAMETER(4),
    INVALID_REQUEST(5),
    INVALID_FILE(6),
    networkError(7),
    NetworkErrorType(8),
    IO_ERROR(9),
    PARSE_ERROR(10),
    XML_PARSE_ERROR(11),
    XML_ERROR(12),
    ENCODING_ERROR(13),
    CLIENT_ERROR(14);

    public final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    /**
     * Scans every constant in turn; an unknown code such as 99 falls back to UNEXPECTED, so the
     * result is never null.
     */
    public static ErrorCode fromCode(int code) {
        for (ErrorCode value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return UNEXPECTED;
    }
}
