/*
 * Ad request handler that first tries to reuse a cached ad at each preload position and loads the
 * next source only when no ad is reused.
 */
package app.download.core;

import android.content.Context;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ParallelFlowLoader implements AdRequestHandler {

    @Override
    public void handle(@Nullable Context context, @NotNull ItemState state, @Nullable List<AdConfig2.AdConfigItem> items, boolean requestMore, @Nullable AdError2 error) {
        AdConfig2.AdPlacementConfig placement = state.callback;
        // A zero, negative or missing mPreloaDnFlow means one position; a value of 3 tries
        // positions 0, 1 and 2 and stops at the first reuse.
        int range = placement != null && placement.mPreloaDnFlow > 0 ? placement.mPreloaDnFlow : 1;
        for (int position = 0; position < range; position++) {
            if (Prefs.reuseCachedAd(state.source.slotId, state.target, state, position)) {
                return;
            }
        }
        // The position is reset before loading so that the next source starts from 0, and the
        // error is passed on as null.
        state.position = 0;
        Prefs.loadNextSource(context, state, items, requestMore, null);
    }
}
