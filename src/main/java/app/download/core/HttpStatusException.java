package app.download.core;

import java.io.IOException;

public final class HttpStatusException extends IOException {
    public static final long serialVersionUID = 1L;
    public final int statusCode;

    /**
     * Create a new HttpStatusException for an unknown status code.
     *
     * @param message Error message
     */
    public HttpStatusException(String message) {
        super(message, null);
        this.statusCode = -1;
    }

    /**
     * Create a new HttpStatusException for a specific status code.
     *
     * @param message    Error message
     * @param statusCode HTTP status code
     */
    public HttpStatusException(String message, int statusCode) {
        super(message, null);
        this.statusCode = statusCode;
    }
}
