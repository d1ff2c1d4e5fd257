/*
 * Lazily creates one shared instance that holds the application context and a default bitmap pool,
 * and hands out fresh ImageRequest objects bound to both.
 */
package app.download.core;

import android.content.Context;

import androidx.annotation.NonNull;

public class ImageManagers {
    /**
     * volatile lets the double-checked locking in get hand other threads a fully built instance.
     */
    private static volatile ImageManagers instance;
    public final Context context;
    public final BitmapPool bitmapPool;

    public ImageManagers(@NonNull Context context, @NonNull BitmapPool bitmapPool) {
        this.context = context;
        this.bitmapPool = bitmapPool;
    }

    @NonNull
    public static ImageManagers get(@NonNull Context context) {
        if (instance == null) {
            synchronized (ImageManagers.class) {
                if (instance == null) {
                    // Only the application context is kept, so the first caller's Activity is not
                    // retained; later calls ignore their context argument.
                    instance = new ImageManagers(context.getApplicationContext(), new DefaultBitmapPool());
                }
            }
        }
        return instance;
    }

    @NonNull
    public static ImageManagers with(@NonNull Context context) {
        return get(context);
    }

    @NonNull
    public ImageRequest newRequest() {
        return new ImageRequest(context, bitmapPool);
    }
}
