// Stand-in for the image library's GIF drawable resource: holds the drawable; its size is its first frame's.
package app.download.core;

import androidx.annotation.NonNull;

public class GifDrawableResource implements Resource<GifDrawable> {
    public final GifDrawable drawable;

    public GifDrawableResource(GifDrawable drawable) {
        this.drawable = drawable;
    }

    @NonNull
    @Override
    public GifDrawable get() {
        return drawable;
    }

    @NonNull
    @Override
    public Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }

    @Override
    public int getSize() {
        return drawable.firstFrame == null ? 0 : drawable.firstFrame.getAllocationByteCount();
    }

    @Override
    public void recycle() {
        // Only the first frame's bitmap is recycled; Glide's GifDrawableResource.recycle also
        // stops the drawable and recycles it.
        if (drawable.firstFrame != null) {
            drawable.firstFrame.recycle();
        }
    }
}
