/*
 * Logging sink contract: log receives a level, a tag, a message and an optional throwable, and
 * isLoggable lets callers check a level and tag first.
 */
package app.download.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Logger4 {

    void log(
            int level,
            @NonNull String tag,
            @NonNull String message,
            @Nullable Throwable t);

    boolean isLoggable(int level, @Nullable String tag);

}
