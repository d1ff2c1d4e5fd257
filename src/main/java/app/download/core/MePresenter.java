package app.download.core;

import org.jetbrains.annotations.Nullable;

/**
 * The me page's presenter
 */
public final class MePresenter extends ActivityHolder<RetryAware> {
    public MePresenter(@Nullable RetryAware host) {
        super(host);
    }
}
