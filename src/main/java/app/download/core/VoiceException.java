package app.download.core;

public class VoiceException extends Exception {

    public static final long serialVersionUID = 1L;

    public VoiceException(String message) {
        super(message);
    }

    public VoiceException(String message, Throwable th) {
        super(message, th);
    }

    public VoiceException(Throwable th) {
        super(th);
    }
}
