package app.download.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 取得一项要解码的原始数据 (流、文件描述符、文件等), 完成或失败时回调
 */
public interface DataFetcher<T> {
    void loadData(@NonNull Priority priority, @NonNull DataCallback<? super T> callback);

    void cleanup();

    void cancel();

    @NonNull
    Class<T> getDataClass();

    @NonNull
    DataSource getDataSource();

    interface DataCallback<T> {
        void onDataReady(@Nullable T data);

        void onLoadFailed(@NonNull Exception e);
    }
}
