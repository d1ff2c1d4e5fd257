package app.download.core;

import androidx.annotation.NonNull;

import java.io.File;

/** Writes a decoded resource of type T (handed in as its Resource) to a file of the disk cache. */
public interface ResourceEncoder<T> {

    @NonNull
    EncodeStrategy getEncodeStrategy(@NonNull Options options);

    /** Whether the resource was written. */
    boolean encode(@NonNull Object resource, @NonNull File file, @NonNull Options options);
}
