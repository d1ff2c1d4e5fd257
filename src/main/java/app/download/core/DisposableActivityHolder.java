package app.download.core;

import org.jetbrains.annotations.Nullable;

public final class DisposableActivityHolder extends ActivityHolder<Disposable2> {

    public DisposableActivityHolder(@Nullable Disposable2 disposable) {
        super(disposable);
    }

}
