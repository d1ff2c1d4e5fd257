/*
 * Adapts a Bitmap resource into a BitmapDrawable resource, passing size and recycling through to
 * the wrapped bitmap resource. get builds a new BitmapDrawable on each call, so all drawables from
 * one instance share the single underlying bitmap, and recycle releases it for all of them.
 */
package app.download.core;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BitmapDrawableResource implements Resource<BitmapDrawable> {
    public final Resources resources;
    public final Resource<Bitmap> bitmapResource;

    public BitmapDrawableResource(@NonNull Resources resources, @NonNull Resource<Bitmap> bitmapResource) {
        this.resources = resources;
        this.bitmapResource = bitmapResource;
    }

    @Nullable
    public static Resource<BitmapDrawable> obtain(@NonNull Resources resources, @Nullable Resource<Bitmap> bitmapResource) {
        // A null bitmap resource yields null rather than a wrapper, so a missing decode result
        // passes straight through.
        return bitmapResource == null ? null : new BitmapDrawableResource(resources, bitmapResource);
    }

    @NonNull
    @Override
    public BitmapDrawable get() {
        // A new drawable is made per call; callers that compare drawables by identity will see
        // different objects.
        return new BitmapDrawable(resources, bitmapResource.get());
    }

    @NonNull
    @Override
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    public int getSize() {
        return bitmapResource.getSize();
    }

    @Override
    public void recycle() {
        bitmapResource.recycle();
    }
}
