// Stand-in for the image library's memory cache type that its LRU cache implements.
package app.download.core;

public interface ResourceCache extends MemoryCache {
}
