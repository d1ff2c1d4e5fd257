package app.download.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/** Decodes a resource of type Z from data of type T, for the image loader's decode paths. */
public interface ResourceDecoder<T, Z> {

    /** Whether this decoder can decode the given source with the given options. */
    boolean handles(@NonNull T source, @NonNull Options options) throws IOException;

    /** The decoded resource, or null when the source can't be decoded. */
    @Nullable
    Resource<Z> decode(@NonNull T source, int width, int height, @NonNull Options options) throws IOException;
}
