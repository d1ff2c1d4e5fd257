package app.download.core;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The icons of advertised apps by model id, and the views waiting for an icon that isn't loaded yet. */
public class BitmapCache2 {

    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }

    private static final BitmapCache2 instance = new BitmapCache2();

    public final Map<Long, Bitmap> bitmaps = new ConcurrentHashMap<>();
    public final Map<Long, SoftReference<BitmapCallback>> pendingHandlers = new ConcurrentHashMap<>();

    public static BitmapCache2 getInstance() {
        return instance;
    }

    public Bitmap get(long id) {
        return bitmaps.get(id);
    }

    /** Keeps the icon of an app-info entry under the entry's id and its model's id. */
    public void register(long id, long modelId, Bitmap icon) {
        put(id, icon);
        put(modelId, icon);
    }

    /** Keeps the icon of a model and hands it to the view waiting for it. */
    public void put(long id, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        bitmaps.put(id, bitmap);
        SoftReference<BitmapCallback> pending = pendingHandlers.remove(id);
        BitmapCallback callback = pending == null ? null : pending.get();
        if (callback != null) {
            callback.onBitmapLoaded(bitmap);
        }
    }
}
