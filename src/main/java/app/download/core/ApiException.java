/*
 * Checked exception carrying a message, plus public errorCode and errorMessage fields that callers
 * fill in directly.
 */
package app.download.core;

public class ApiException extends Exception {

    public String errorCode;
    public String errorMessage;

    public ApiException(String message) {
        super(message);
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }
}
