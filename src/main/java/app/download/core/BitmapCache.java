/*
 * Keeps a small in-memory LRU cache of downsampled bitmaps keyed by an int, shared through a
 * lazily created singleton. preloadBitmap runs in the background only when the key is absent. It
 * reads the whole response for the url into memory, decodes the bounds first, picks a sample size
 * aimed at a 44dp square, and then decodes and stores the bitmap. Every cache read and write
 * synchronizes on the map, because access-ordered lookups also reorder entries.
 */
package app.download.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

public class BitmapCache {

    public static volatile BitmapCache instance;

    /**
     * Created in the constructor with room for 8 entries, and guarded by its own monitor.
     */
    public LruBitmapMap<Integer, Bitmap> cache = null;

    /**
     * LinkedHashMap that drops its least recently accessed entry once it holds more than maxSize
     * entries.
     */
    public static class LruBitmapMap<K, T> extends LinkedHashMap<K, T> {
        public final int maxSize;

        public LruBitmapMap(int maxSize, int size) {
            // 使用accessOrder开启LRU模式，true表示按访问顺序排序
            super(size, 0.75f, true);
            this.maxSize = maxSize;
        }

        /**
         * Called by LinkedHashMap after each put. When the 9th entry arrives with maxSize 8, the
         * eldest entry is removed.
         */
        @Override
        public boolean removeEldestEntry(Map.Entry<K, T> eldest) {
            // 当元素数量超过最大容量时，移除最久未使用的元素
            return size() > maxSize;
        }
    }

    /**
     * Returns at once when url is null or empty, or when the key is already cached, so repeated
     * calls for a cached key do no work.
     */
    public void preloadBitmap(final int key, final String url) {
        if (!TextUtils.isEmpty(url) && getBitmap(key) == null) {
            com.ss.android.socialbase.downloader.downloader.b.mk().submit(new Runnable() {
                @Override
                public void run() {
                    com.ss.android.socialbase.downloader.tt.tt resp = null;
                    InputStream is = null;
                    ByteArrayOutputStream bos = null;
                    ByteArrayInputStream bais = null;
                    ByteArrayInputStream bais2 = null;
                    try {
                        // Any exception in the steps below is caught and logged, and nothing is
                        // cached for this key.
                        resp = com.ss.android.socialbase.downloader.downloader.b.d(true, 0, url, null);
                        if (resp != null) {
                            is = resp.d();
                            bos = new ByteArrayOutputStream();
                            byte[] byteArray = new byte[1024];
                            int bytesRead;
                            // Copies the full body into memory in 1024-byte chunks until read
                            // returns -1.
                            while ((bytesRead = is.read(byteArray)) >= 0) {
                                bos.write(byteArray,0,bytesRead);
                            }
                            bos.flush();
                            // Two streams over the same bytes are needed, because the bounds pass
                            // consumes the first one.
                            bais = new ByteArrayInputStream(bos.toByteArray());
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // 只获取图片宽度和图片高度
                            options.inJustDecodeBounds = true;
                            bais2 = new ByteArrayInputStream(bos.toByteArray());
                            // With inJustDecodeBounds set, this call fills only outWidth and
                            // outHeight and returns no pixels.
                            BitmapFactory.decodeStream(bais, null, options);
                            float dimen = com.ss.android.socialbase.downloader.downloader.b.tr().getResources().getDisplayMetrics().density;
                            // 缓存宽高
                            int cacheDimen = (int) (dimen * 44 + 0.5F);
                            int sampleSizeX, sampleSizeY, sampleSize;
                            // Example: a 600x400 image against 132 gives rounded ratios of 5 and
                            // 3, and the smaller value 3 is used. Images that fit within 132 keep
                            // sample size 1.
                            if (options.outWidth > cacheDimen || options.outHeight > cacheDimen) {
                                sampleSizeX = Math.round((float) options.outWidth / cacheDimen);
                                sampleSizeY = Math.round((float) options.outHeight / cacheDimen);
                                sampleSize = Math.min(sampleSizeX, sampleSizeY);
                            } else {
                                sampleSize = 1;
                            }
                            options.inSampleSize = sampleSize;
                            options.inJustDecodeBounds = false;
                            Bitmap bitmap = BitmapFactory.decodeStream(bais2, null, options);
                            // Locks the same monitor as getBitmap, because the background thread
                            // and callers share the map.
                            synchronized (cache) {
                                cache.put(key, bitmap);
                            }
                        }
                    } catch (Exception e) {
                        com.bytedance.sdk.component.utils.mq.d(e);
                    } finally {
                        com.ss.android.socialbase.downloader.e.an.d(is, bos, bais, bais2);
                    }
                }
            });
        }
    }

    public BitmapCache() {
        // Maximum of 8 entries and an initial capacity of 4, with access order enabled inside
        // LruBitmapMap.
        cache = new LruBitmapMap<Integer, Bitmap>(8, 4);
    }

    /**
     * Double-checked locking. The volatile field lets threads that skip the lock see a fully built
     * instance.
     */
    public static BitmapCache getInstance() {
        if (instance == null) {
            synchronized (BitmapCache.class) {
                if (instance == null) {
                    instance = new BitmapCache();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized even for reads, because get on an access-ordered LinkedHashMap moves the entry
     * to the most recent end.
     */
    public Bitmap getBitmap(int key) {
        synchronized (cache) {
            return cache.get(key);
        }
    }

}
