/*
 * Process-wide store of bitmaps by id, with one-shot callbacks waiting on ids. put stores the
 * bitmap and, if a callback was pending for that id, removes it and delivers the bitmap. Callbacks
 * are held by SoftReference, so one collected before delivery is skipped. Both maps are
 * concurrent.
 */
package app.download.core;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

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

    /**
     * The same icon is stored under both ids, so a lookup by either id succeeds and a pending
     * callback on either fires.
     */
    public void register(long id, long modelId, Bitmap icon) {
        put(id, icon);
        put(modelId, icon);
    }

    public void put(long id, Bitmap bitmap) {
        // A null bitmap is ignored and leaves any pending callback waiting.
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
