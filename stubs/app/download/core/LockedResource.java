// Stand-in for the image library's locked resource: holds a resource so that it is not recycled before it has been
// written to the disk cache; recycled once unlocked and let go.
package app.download.core;

import androidx.annotation.NonNull;

public final class LockedResource<Z> implements Resource<Z> {
    public Resource<Z> toWrap;
    public boolean isLocked;
    public boolean isRecycled;

    public static <Z> LockedResource<Z> obtain(Resource<Z> resource) {
        // obtain always creates a new wrapper here; Glide takes one from a pool and returns it
        // there once recycled.
        LockedResource<Z> result = new LockedResource<>();
        result.toWrap = resource;
        result.isLocked = true;
        result.isRecycled = false;
        return result;
    }

    public synchronized void unlock() {
        if (!isLocked) {
            throw new IllegalStateException("Already unlocked");
        }
        isLocked = false;
        if (isRecycled) {
            recycle();
        }
    }

    @NonNull
    @Override
    public Class<Z> getResourceClass() {
        return toWrap.getResourceClass();
    }

    @NonNull
    @Override
    public Z get() {
        return toWrap.get();
    }

    @Override
    public int getSize() {
        return toWrap.getSize();
    }

    @Override
    public synchronized void recycle() {
        isRecycled = true;
        if (!isLocked) {
            toWrap.recycle();
            toWrap = null;
        }
    }
}
