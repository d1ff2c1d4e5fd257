/*
 * Shared singleton progress listener that ignores every update. The private constructor keeps
 * INSTANCE the only instance.
 */
package app.download.core;

/**
 * 空实现：不响应任何进度更新回调。
 */
public final class NoOpProgressListener3
        implements ProgressListener2 {
    public static final NoOpProgressListener3 INSTANCE = new NoOpProgressListener3();

    private NoOpProgressListener3() {
    }

    @Override
    public final void onProgress(long numBytes, long totalBytes) {
    }

}
