/*
 * Wraps a source that is already a Drawable in DrawableResource2, ignoring the requested size and
 * options.
 */
package app.download.core;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DrawableDecoder implements ResourceDecoder {
    @Nullable
    @Override
    public Resource decode(@NonNull Object source, int width, int height, @NonNull Options options) {
        // handles accepts every source, so a non-Drawable source fails this cast with
        // ClassCastException.
        Drawable drawable = (Drawable) source;
        return drawable != null ? new DrawableResource2(drawable) : null;
    }

    @Override
    public boolean handles(@NonNull Object source, @NonNull Options options) {
        return true;
    }
}
