/*
 * ActivityHolder for a RetryAware host, which may be null; it adds no behaviour of its own.
 */
package app.download.core;

import org.jetbrains.annotations.Nullable;

public final class MePresenter extends ActivityHolder<RetryAware> {
    public MePresenter(@Nullable RetryAware host) {
        super(host);
    }
}
