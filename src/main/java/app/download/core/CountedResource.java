/*
 * Wraps a Resource with a reference count kept on the main thread: acquire raises it, release
 * lowers it and, on reaching zero, notifies the listener with the stored key, and recycle may only
 * run once the count is zero. Size, class and value queries pass straight to the wrapped resource.
 * The listener and key are public fields set after construction and must be in place before the
 * last release.
 */
package app.download.core;

import android.os.Looper;

import androidx.annotation.NonNull;

public class CountedResource<Z> implements Resource<Z> {

    public final boolean cacheable;
    public ResourceListener listener;
    public CacheKey2 key;
    /**
     * Number of outstanding acquire calls; it cannot drop below zero because release rejects a
     * count of zero or less.
     */
    public int acquired;
    public boolean recycled;
    public final Resource<Z> resource;
    public final boolean recyclable;

    public CountedResource(Resource<Z> resource, boolean isCacheable, boolean isRecyclable) {
        SdkUtils.requireNonNull(resource);
        this.resource = resource;
        cacheable = isCacheable;
        recyclable = isRecyclable;
    }

    //接口实现的方法
    @Override
    public void recycle() {
        // Recycling is refused while any holder remains and on a second call, so the wrapped
        // resource is recycled at most once.
        if (acquired > 0) {
            throw new IllegalStateException(StringHelper.getString(""));
        }
        if (recycled) {
            throw new IllegalStateException(StringHelper.getString(""));
        }
        recycled = true;
        // When not recyclable, only this wrapper is marked recycled and the wrapped resource is
        // left untouched.
        if (recyclable) {
            resource.recycle();
        }
    }

    public void acquire() {
        if (recycled) {
            throw new IllegalStateException(StringHelper.getString(""));
        }
        // Both acquire and release require the main looper's thread, so every change to the
        // counter happens on that one thread.
        if (!Looper.getMainLooper().equals(Looper.myLooper())) {
            throw new IllegalThreadStateException(StringHelper.getString(""));
        }
        acquired++;
    }

    //接口实现的方法
    @NonNull
    @Override
    public Class<Z> getResourceClass() {
        return resource.getResourceClass();
    }

    public void release() {
        if (acquired <= 0) {
            throw new IllegalStateException(StringHelper.getString(""));
        }
        if (!Looper.getMainLooper().equals(Looper.myLooper())) {
            throw new IllegalThreadStateException(StringHelper.getString(""));
        }
        // Only the drop to zero notifies; by then the listener must be a non-null Engine, or the
        // cast or the call throws.
        if (--acquired == 0) {
            ((Engine) listener).onResourceReleased(key, this);
        }
    }

    //接口实现的方法
    @NonNull
    @Override
    public Z get() {
        return resource.get();
    }

    //接口实现的方法
    @Override
    public int getSize() {
        return resource.getSize();
    }

    //region overrides

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringHelper.getString(""));
        UiStringHelper.appendBooleanAndDecodedString(sb, cacheable, "");
        sb.append(listener);
        sb.append(StringHelper.getString(""));
        sb.append(key);
        sb.append(StringHelper.getString(""));
        UiStringHelper.appendIntAndDecodedTail(sb, acquired, "");
        UiStringHelper.appendBooleanAndDecodedString(sb, recycled, "");
        sb.append(resource);
        sb.append('}');
        return sb.toString();
    }

    public interface ResourceListener {
    }
    //endregion
}
