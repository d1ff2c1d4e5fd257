/*
 * Turns a Drawable into a Bitmap resource. A BitmapDrawable's own bitmap is reused directly; any
 * other drawable is drawn into a pooled ARGB_8888 bitmap of the requested size, or of its
 * intrinsic size when none is requested.
 */
package app.download.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public final class DrawableToBitmapConverter {

    @Nullable
    public static Resource<Bitmap> convert(BitmapPool bitmapPool, Drawable drawable, int width, int height) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return new BitmapDecoder.BitmapResource(((BitmapDrawable) drawable).getBitmap());
        }
        // A non-positive requested dimension falls back to the intrinsic one, so width 0 with an
        // intrinsic width of 48 uses 48.
        int targetWidth = width > 0 ? width : drawable.getIntrinsicWidth();
        int targetHeight = height > 0 ? height : drawable.getIntrinsicHeight();
        // A drawable with no usable size, such as one reporting -1 with no size requested, returns
        // null instead of a bitmap.
        if (targetWidth <= 0 || targetHeight <= 0) {
            return null;
        }
        Bitmap bitmap = bitmapPool.get(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // setBounds changes the drawable's own bounds, and they stay changed after the call.
        drawable.setBounds(0, 0, targetWidth, targetHeight);
        drawable.draw(canvas);
        // Detaches the canvas from the bitmap before the bitmap is wrapped and returned.
        canvas.setBitmap(null);
        return new BitmapDecoder.BitmapResource(bitmap);
    }
}
