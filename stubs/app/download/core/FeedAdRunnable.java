// Stand-in for the mediation Kuaishou feed adapter's main-thread render step (ad service, not rebuilt): runs the render.
package app.download.core;

public class FeedAdRunnable implements Runnable {
    public final CpmLoader.CpmLoaderCallable callable;

    public FeedAdRunnable(CpmLoader.CpmLoaderCallable callable) {
        this.callable = callable;
    }

    @Override
    public void run() {
        callable.render();
    }
}
