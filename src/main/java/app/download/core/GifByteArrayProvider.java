/*
 * Supplies bitmaps and byte and int arrays to a GifDecoder: bitmaps always come from and go back
 * to the BitmapPool, while arrays use the ArrayPool when one was given.
 */
package app.download.core;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.gifdecoder.GifDecoder;

public final class GifByteArrayProvider implements GifDecoder.BitmapProvider {

    public final BitmapPool pool;
    @Nullable
    public final ArrayPool arrayPool;

    public GifByteArrayProvider(BitmapPool pool, @Nullable ArrayPool arrayPool) {
        this.pool = pool;
        this.arrayPool = arrayPool;
    }

    @NonNull
    @Override
    public Bitmap obtain(int width, int height, @NonNull Bitmap.Config config) {
        return pool.getBitmap(width, height, config);
    }

    @Override
    public void release(@NonNull Bitmap bitmap) {
        pool.put(bitmap);
    }

    @NonNull
    @Override
    public byte[] obtainByteArray(int size) {
        // Without an arrayPool a new array of exactly size elements is allocated, and the matching
        // release does nothing, leaving it to garbage collection.
        return arrayPool == null ? new byte[size] : arrayPool.get(size, byte[].class);
    }

    @Override
    public void release(@NonNull byte[] bytes) {
        if (arrayPool != null) {
            arrayPool.put(bytes);
        }
    }

    @NonNull
    @Override
    public int[] obtainIntArray(int size) {
        return arrayPool == null ? new int[size] : arrayPool.get(size, int[].class);
    }

    @Override
    public void release(@NonNull int[] array) {
        if (arrayPool != null) {
            arrayPool.put(array);
        }
    }
}
