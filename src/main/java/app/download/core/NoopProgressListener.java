/*
 * Shared ProgressListener2 that ignores every progress report; the private constructor leaves
 * INSTANCE as the only instance.
 */
package app.download.core;

public final class NoopProgressListener implements ProgressListener2 {

    public static final NoopProgressListener INSTANCE = new NoopProgressListener();

    private NoopProgressListener() {
    }

    @Override
    public final void onProgress(long downloaded, long size) {
    }
}
