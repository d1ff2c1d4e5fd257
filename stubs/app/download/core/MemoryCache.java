// Stand-in for the image library's memory cache of decoded resources.
package app.download.core;

public interface MemoryCache {
    interface ResourceRemovedListener extends ReleaseListener {
    }
}
