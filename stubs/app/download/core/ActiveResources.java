// Stand-in for the image library's active resources: the resources in use now, held weakly by key.
package app.download.core;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ActiveResources {
    public final boolean isActiveResourceRetentionAllowed;
    public final Map<CacheKey2, ResourceWeakReference> activeRefs = new HashMap<>();
    public CountedResource.ResourceListener listener;

    public ActiveResources(boolean isActiveResourceRetentionAllowed) {
        this.isActiveResourceRetentionAllowed = isActiveResourceRetentionAllowed;
    }

    public synchronized void activate(CacheKey2 key, CountedResource<?> resource) {
        ResourceWeakReference previous = activeRefs.put(key, new ResourceWeakReference(resource, isActiveResourceRetentionAllowed));
        if (previous != null) {
            previous.resource = null;
            previous.clear();
        }
    }

    public static final class ResourceWeakReference extends WeakReference<CountedResource<?>> {
        /** Kept strongly, so that the resource can go back to the cache, when retention is allowed. */
        public Resource<?> resource;

        public ResourceWeakReference(CountedResource<?> referent, boolean retain) {
            super(referent);
            this.resource = retain && referent.cacheable ? referent.resource : null;
        }
    }
}
