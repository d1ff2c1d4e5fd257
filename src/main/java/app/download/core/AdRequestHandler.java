/*
 * Callback for the outcome of an ad request: context, item state, optional config items, whether
 * to request more, optional error.
 */
package app.download.core;

import android.content.Context;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdRequestHandler {

    void handle(@Nullable Context ctx, @NotNull ItemState state, @Nullable List<AdConfig2.AdConfigItem> items, boolean requestMore, @Nullable AdError2 error);
}
