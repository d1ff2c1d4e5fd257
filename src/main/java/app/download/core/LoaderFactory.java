/*
 * Builds a ModelLoader for the type pair T, Y from the given registry.
 */
package app.download.core;

import androidx.annotation.NonNull;

public interface LoaderFactory<T, Y> {

    @NonNull ModelLoader<T, Y> build(@NonNull ModelLoaderRegistry2   multiFactory);
}
