// Stand-in for the image library's memory cache listener: told when the cache lets a resource go.
package app.download.core;

public interface ReleaseListener {
}
