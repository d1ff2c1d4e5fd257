/*
 * Builds a ModelLoader for one model and data type pair from the registry it is given.
 */
package app.download.core;

import androidx.annotation.NonNull;

public interface ModelLoaderFactory<T, Y> {
    @NonNull
    ModelLoader<T, Y> build(@NonNull ModelLoaderRegistry2 multiFactory);
}
