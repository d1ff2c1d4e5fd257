/*
 * Applies a Bitmap transformation to an ImageWrapper by transforming only its first frame. The
 * wrapped transformation and its result go back to the wrapper through setFrameTransformation, and
 * the same resource is returned. Cache identity comes from the wrapped transformation, because
 * digest, equals and hashCode all pass through to it.
 */
package app.download.core;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class BitmapDrawableTransformation2 implements Transformation<ImageWrapper> {
    public final Transformation<Bitmap> wrapped;

    public BitmapDrawableTransformation2(Transformation<Bitmap> wrapped) {
        this.wrapped = wrapped;
    }

    @NonNull
    @Override
    public Resource<ImageWrapper> transform(@NonNull Context context, @NonNull Resource<ImageWrapper> resource, int outWidth, int outHeight) {
        ImageWrapper drawable = resource.get();
        Resource<Bitmap> firstFrame = new BitmapDecoder.BitmapResource(drawable.getFirstFrame());
        Resource<Bitmap> transformed = wrapped.transform(context, firstFrame, outWidth, outHeight);
        // The temporary first-frame resource is recycled only when the output is a different
        // resource, so a transformation that returns its input keeps that bitmap alive.
        if (!firstFrame.equals(transformed)) {
            firstFrame.recycle();
        }
        drawable.setFrameTransformation(wrapped, transformed.get());
        return resource;
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        wrapped.updateDigest(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        // Two instances are equal exactly when their wrapped transformations are, matching
        // hashCode and updateDigest.
        return o instanceof BitmapDrawableTransformation2 && wrapped.equals(((BitmapDrawableTransformation2) o).wrapped);
    }

    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }
}
