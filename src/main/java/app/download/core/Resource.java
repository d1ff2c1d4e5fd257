/*
 * Typed resource with a size and a recycle step, plus an Entry factory that builds a DataRewinder
 * for its data class.
 */
package app.download.core;

import androidx.annotation.NonNull;

public interface Resource<Z> {
    @NonNull
    Z get();

    @NonNull
    Class<Z> getResourceClass();

    int getSize();

    void recycle();

    interface Entry<T> {
        @NonNull
        DataRewinder<T> build(@NonNull T data);

        @NonNull
        Class<T> getDataClass();
    }
}
