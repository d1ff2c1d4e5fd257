package app.download.core;

import androidx.annotation.NonNull;

/** 按需建 ModelLoader; multiFactory 用来取得它所依赖的其他加载器 */
public interface ModelLoaderFactory<T, Y> {
    @NonNull
    ModelLoader<T, Y> build(@NonNull ModelLoaderRegistry2 multiFactory);
}
