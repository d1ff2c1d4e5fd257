/*
 * Binds ActivityHolder to BaseView, passing the possibly null view up.
 */
package app.download.core;

import org.jetbrains.annotations.Nullable;

public final class HostActivityHolder extends ActivityHolder<BaseView> {

    public HostActivityHolder(@Nullable BaseView activity) {
        super(activity);
    }
}
