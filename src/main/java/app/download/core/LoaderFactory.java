package app.download.core;

import androidx.annotation.NonNull;

public interface LoaderFactory<T, Y> {

    @NonNull DataLoader<T, Y> build(@NonNull LoaderRegistry   multiFactory);
}
