package app.download.core;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdSession {
    @NotNull
    public final AdRequestContext request;
    @NotNull
    public final SmartAdParams config;
    @NotNull
    public final AdCallback callback;
    @Nullable
    public AdConfig2.AdPlacementConfig listener;
    @Nullable
    public AdSession parent;
    @Nullable
    public String tag;
    public int state;
    public final int size;
    public final boolean isNative;

    public AdSession(@NotNull AdRequestContext request, @NotNull SmartAdParams config, @NotNull AdCallback callback, boolean isNative) {
        KotlinChecks.checkArgumentNotNull(request, StringHelper.getString(StringHelper.getString("surf:surf-+vDpGHXiMUEI38BHt6orNQ=="))); KotlinChecks.checkArgumentNotNull(config, StringHelper.getString(StringHelper.getString("surf:surf-kqlfORtu6hiTouU3/xcF9Q=="))); KotlinChecks.checkArgumentNotNull(callback, StringHelper.getString(StringHelper.getString("surf:surf-bmJ2had41++Qg989FWoebQ=="))); this.request = request; this.state = 12333; this.config = config; this.size = config.size; this.callback = callback; this.isNative = isNative;
    }


}
