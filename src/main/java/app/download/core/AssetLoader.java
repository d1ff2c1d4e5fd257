/*
 * Base data fetcher that loads a value of type T from an asset path through a subclass hook and
 * reports success or failure to the callback. It later hands the same value back to the subclass
 * for release. loadData keeps the loaded value in data so that cleanup can release it, and cleanup
 * does nothing until a load has succeeded.
 */
package app.download.core;

import android.content.res.AssetManager;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;

public abstract class AssetLoader<T> implements DataFetcher<T> {
    public static final String TAG = StringHelper.getString("");
    public final AssetManager assetManager;
    public final String assetPath;
    public T data;

    public AssetLoader(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    @Override
    public void cleanup() {
        T data = this.data;
        if (data == null) {
            return;
        }
        // An IOException while releasing is ignored, so cleanup never passes it on.
        try {
            releaseData(data);
        } catch (IOException e) {
        }
    }

    public abstract void releaseData(T data) throws IOException;

    @Override
    public void cancel() {
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super T> callback) {
        final T result;
        try {
            result = this.loadFromAssets(assetManager, assetPath);
            // Stored only on success; after a failed load, data keeps whatever value it had
            // before.
            this.data = result;
        } catch (IOException e) {
            // The log line is written only when debug logging is enabled for TAG, but the callback
            // hears about the failure either way.
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                final String TAG_STR = StringHelper.getString("");
                Log.d(TAG, TAG_STR, e);
            }
            callback.onLoadFailed(e);
            return;
        }
        // Called outside the try block, so an exception thrown by the callback is not reported
        // back to it as a load failure.
        callback.onDataReady(result);
    }

    public abstract T loadFromAssets(AssetManager assetManager, String assetPath) throws IOException;

    @Override
    @NonNull
    public DataSource getDataSource() {
        // Assets are always reported as LOCAL, which CachePolicy.AUTOMATIC treats as a source
        // whose transformed result should be cached.
        return DataSource.LOCAL;
    }
}
