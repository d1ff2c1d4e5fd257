package app.download.core;

import org.jetbrains.annotations.Nullable;

public final class SdkRuntimeException extends RuntimeException {


    /**
     * Creates a new SdkRuntimeException with the specified message.
     *
     * @param message the message describing the error.
     */
    public SdkRuntimeException(@Nullable String message) {
        super(message);
    }
}
