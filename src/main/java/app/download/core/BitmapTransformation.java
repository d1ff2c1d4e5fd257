/*
 * Base for bitmap transformations: transform checks the target size, fills in Integer.MIN_VALUE
 * sides from the source bitmap, and hands the bitmap plus the shared BitmapPool to the subclass's
 * transformBitmap.
 */
package app.download.core;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public abstract class BitmapTransformation implements Transformation<Bitmap> {
    public abstract Bitmap transformBitmap(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight);

    @Override // app.download.core.Transformation
    @NonNull
    public final Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        if (!BitmapUtils.isValidDimensions(outWidth, outHeight)) {
            throw new IllegalArgumentException(StringHelper.getString("") + outWidth + StringHelper.getString("") + outHeight + StringHelper.getString(""));
        }
        BitmapPool bitmapPool = ImageManagers.get(context).bitmapPool;
        Bitmap toTransform = resource.get();
        // For example, a 640x480 source asked for MIN_VALUE by 200 is passed on as 640 by 200.
        if (outWidth == Integer.MIN_VALUE) {
            outWidth = toTransform.getWidth();
        }
        if (outHeight == Integer.MIN_VALUE) {
            outHeight = toTransform.getHeight();
        }
        Bitmap transformed = transformBitmap(bitmapPool, toTransform, outWidth, outHeight);
        // Returning the same bitmap keeps the original resource; any other bitmap is wrapped in a
        // new pooled resource.
        return toTransform.equals(transformed) ? resource : BitmapResource.obtain(transformed, bitmapPool);
    }
}
