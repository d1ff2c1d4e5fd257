/*
 * An IOException that carries only an optional message and no cause.
 */
package app.download.core;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class SdkIoException extends IOException {

    public SdkIoException(@Nullable String message) {
        super(message);
    }
}
