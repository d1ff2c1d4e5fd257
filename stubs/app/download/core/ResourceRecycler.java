// Stand-in for the image library's resource recycler: recycles a resource that no one holds any more.
package app.download.core;

public class ResourceRecycler {
    /**
     * Recycles at once even when called inside another recycle, unlike the image library's
     * recycler, which posts such a nested call to the main thread.
     */
    public synchronized void recycle(Resource<?> resource) {
        resource.recycle();
    }
}
