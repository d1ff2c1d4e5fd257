/*
 * Lifecycle listener whose start, stop and destroy callbacks do nothing.
 */
package app.download.core;

public class NoOpLifecycleListener implements ExtendedListener {
    @Override
    public void onStart() { }

    @Override
    public void onStop() { }

    @Override
    public void onDestroy() { }
}
