/*
 * Resource wrapper for a Drawable that reports the Drawable's runtime class and an estimated byte
 * size.
 */
package app.download.core;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class DrawableResource2 extends DrawableResource<Drawable> {
    public DrawableResource2(Drawable drawable) {
        super(drawable);
    }

    @NonNull
    @Override
    public Class getResourceClass() {
        return drawable.getClass();
    }

    @Override
    public int getSize() {
        // Assumes 4 bytes per pixel, so 100x50 gives 20000. A zero or negative product, as when a
        // drawable has no intrinsic width, is raised to 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    /**
     * Nothing is released here.
     */
    @Override
    public void recycle() {
    }
}
