/*
 * Decoder whose handles method reports whether it accepts a source, and whose decode method turns
 * that source into a resource at a target width and height, possibly returning null.
 */
package app.download.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {

    boolean handles(@NonNull T source, @NonNull Options options) throws IOException;

    @Nullable
    Resource<Z> decode(@NonNull T source, int width, int height, @NonNull Options options) throws IOException;
}
