/*
 * Bundles a SmartAdParams source and an AdListener target with mutable callback, count and
 * position fields. The constructor rejects null arguments and fixes capacity from the source's
 * size.
 */
package app.download.core;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 条目状态
 */
public final class ItemState {

    @NotNull
    public final SmartAdParams source;
    @NotNull
    public final AdListener target;

    public final int capacity;

    @Nullable
    public AdConfig2.AdPlacementConfig callback;
    public int count;
    public int position;

    public ItemState(@NotNull SmartAdParams source, @NotNull AdListener target) {
        KotlinChecks.checkArgumentNotNull(source, StringHelper.getString(StringHelper.getString("")));
        KotlinChecks.checkArgumentNotNull(target, StringHelper.getString(StringHelper.getString("")));

        this.source = source;
        this.target = target;
        // Copied once here, so later changes to source.size do not change capacity.
        this.capacity = source.size;
    }
}
