/*
 * Handles an ad request by resetting the item state's position to zero and first trying to reuse a
 * cached ad for the placement's slot. Only when no cached ad is used does it go on to load from
 * the next configured source.
 */
package app.download.core;

import android.content.Context;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// request handler
public final class AdLoadDispatcher implements AdRequestHandler {
    @Override
  public void handle(@Nullable Context context, @NotNull ItemState state, @Nullable List<AdConfig2.AdConfigItem> configItems, boolean flag, @Nullable AdError2 error) {
        state.position = 0;
        AdConfig2.AdPlacementConfig placement = state.callback;
        // A state with no placement callback passes a null slot id. The returned flag decides
        // whether the request is already satisfied.
        boolean handled = Prefs.reuseCachedAd(placement != null ? placement.slotId : null, state.target, state, state.position);
        if (handled) {
            return;
        } else {
            Prefs.loadNextSource(context, state, configItems, flag, null);
        }
    }
}
