/*
 * Callback-based contract for loading data of type T at a given priority, with cleanup, cancel,
 * and reporting of the data class and source.
 */
package app.download.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface DataFetcher<T> {
    void loadData(@NonNull Priority priority, @NonNull DataCallback<? super T> callback);

    void cleanup();

    void cancel();

    @NonNull
    Class<T> getDataClass();

    @NonNull
    DataSource getDataSource();

    /**
     * Delivers either the data, which may be null, or the exception that caused the failure.
     */
    interface DataCallback<T> {
        void onDataReady(@Nullable T data);

        void onLoadFailed(@NonNull Exception e);
    }
}
