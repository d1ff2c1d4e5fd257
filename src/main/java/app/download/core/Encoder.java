package app.download.core;

import androidx.annotation.NonNull;

import java.io.File;

/** Writes data of type T to a file of the image loader's disk cache. */
public interface Encoder<T> {

    /** Whether the data was written. */
    boolean write(@NonNull T data, @NonNull File file, @NonNull Options options);
}
