/*
 * Wraps a nullable RetryAware value in an ActivityHolder, adding no behaviour.
 */
package app.download.core;

import org.jetbrains.annotations.Nullable;

public final class ResultWrapper2 extends ActivityHolder<RetryAware> {
    public ResultWrapper2(@Nullable RetryAware retry) {
        super(retry);
    }
}
