package app.download.core;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Writes a resource to a file and names the encode strategy for the given options.
 */
public interface ResourceEncoder<T> {

    @NonNull
    EncodeStrategy getEncodeStrategy(@NonNull Options options);

    boolean encode(@NonNull Object resource, @NonNull File file, @NonNull Options options);
}
