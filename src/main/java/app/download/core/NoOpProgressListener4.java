/*
 * Shared, stateless image-loading progress listener that ignores every update. The private
 * constructor makes INSTANCE the only instance.
 */
package app.download.core;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public final class NoOpProgressListener4 implements ImageLoadingProgressListener {
    public static final NoOpProgressListener4 INSTANCE = new NoOpProgressListener4();

    private NoOpProgressListener4() {
    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
    }
}
