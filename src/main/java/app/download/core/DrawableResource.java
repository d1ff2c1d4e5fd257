/*
 * Base resource that holds one non-null Drawable. get returns a fresh copy when the drawable has a
 * constant state, and onComplete prepares the underlying bitmap for drawing.
 */
package app.download.core;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public abstract class DrawableResource<T extends Drawable> implements Resource, TaskCallback {
    public final T drawable;

    @Override
    @NonNull
    public Object get() {
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        // newDrawable gives each caller its own drawable, so bounds and state set by one caller do
        // not affect another. A drawable with no constant state is returned as it is.
        return constantState == null ? this.drawable : constantState.newDrawable();
    }

    @Override
    public void onComplete() {
        Bitmap bitmap;
        T t = this.drawable;
        if (t instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) t).getBitmap();
        } else if (!(t instanceof ImageWrapper)) {
            return;
        } else {
            // For an ImageWrapper its first frame is the bitmap that gets prepared. Drawable types
            // other than these two return above without doing anything.
            bitmap = ((ImageWrapper) t).getFirstFrame();
        }
        bitmap.prepareToDraw();
    }

    public DrawableResource(T drawable) {
        SdkUtils.requireNonNull(drawable);
        this.drawable = drawable;
    }
}
