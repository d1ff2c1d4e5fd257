/*
 * LRU cache of Resource values on top of BaseLruCache that weighs each entry by its resource size
 * and, when a listener is set, passes evicted resources to the Engine's resourceRecycler.
 */
package app.download.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SizedLruCache extends BaseLruCache implements ResourceCache {

    public SizedLruCache(long size) {
        super(size);
    }

    @Override
    public int getSize(@Nullable Object item) {
        Resource resource = (Resource) item;
        // A null value still weighs 1.
        return resource == null ? 1 : resource.getSize();
    }

    @Override
    public void onItemEvicted(@NonNull Object key, @Nullable Object oldValue) {
        Resource resource = (Resource) oldValue;
        ReleaseListener listener = this.listener;
        if (listener != null && resource != null) {
            Engine engine = (Engine) listener;
            BitmapUtils.assertMainThread();
            engine.resourceRecycler.recycle(resource);
        }
    }

    /**
     * Must be an Engine when set, since eviction casts it; while it is null, evicted resources are
     * not recycled.
     */
    public ReleaseListener listener;

    @Nullable
    public Resource putResource(@NonNull CacheKey2 key, @Nullable Resource item) {
        return (Resource) super.put(key, item);
    }
}
