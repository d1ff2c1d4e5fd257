/*
 * Shared stateless ProgressListener2 that ignores every progress update; the private constructor
 * leaves NONE as its only instance.
 */
package app.download.core;

public final class NoOpProgressListener implements ProgressListener2 {
    public static final NoOpProgressListener NONE = new NoOpProgressListener();
    private NoOpProgressListener() {};
    @Override
    public final void onProgress(long current, long total) {};
}
