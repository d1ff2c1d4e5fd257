/*
 * Ad controller of type NONE that never loads anything. loadAd null-checks both arguments, then
 * reports an AdError2 to the listener synchronously.
 */
package app.download.core;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NullAdLoader extends BaseAdController {
    public NullAdLoader(@Nullable Context context) {
        super(context, null);
    }

    @Override
    @NotNull
    public AdType getAdType() {
        return AdType.NONE;
    }

    @Override
    public void loadAd(@NotNull SmartAdParams params,
            @NotNull BaseAdController.AdEventListener listener) {
        KotlinChecks.checkArgumentNotNull(params,
                StringHelper.getString(StringHelper.getString(
                        "")));
        KotlinChecks.checkArgumentNotNull(listener,
                StringHelper.getString(StringHelper.getString(
                        "")));
        // The message-only constructor leaves name, code and type null, so this error's toString
        // takes the short form and returns the empty text.
        listener.onAdError(new AdError2(""));
    }
}
