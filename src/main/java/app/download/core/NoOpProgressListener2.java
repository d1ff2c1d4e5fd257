/*
 * A single shared listener whose progress callback does nothing.
 */
package app.download.core;

public final class NoOpProgressListener2 implements ProgressListener2 {

    private NoOpProgressListener2(){}

    public static final NoOpProgressListener2 instance = new NoOpProgressListener2();

    @Override
    public final void onProgress(long bytesWritten, long totalSize) {

    }
}
