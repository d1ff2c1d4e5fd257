package app.download.core;

public class ErrorException extends RuntimeException {
    public ErrorException(String str) {
        super(str);
    }
}
