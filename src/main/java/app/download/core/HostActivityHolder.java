package app.download.core;

import org.jetbrains.annotations.Nullable;

public final class HostActivityHolder extends ActivityHolder<HostActivity> {

    public HostActivityHolder(@Nullable HostActivity activity) {
        super(activity);
    }
}
