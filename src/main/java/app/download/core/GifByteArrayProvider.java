package app.download.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.gifdecoder.GifDecoder;

public final class GifByteArrayProvider implements GifDecoder.a_2 {

    public final BitmapPool pool;
    @Nullable
    public final ArrayPool arrayPool;

    public GifByteArrayProvider(BitmapPool pool, @Nullable ArrayPool arrayPool) {
        this.pool = pool;
        this.arrayPool = arrayPool;
    }

    @NonNull
    @Override
    public byte[] a(int size) {
        return arrayPool == null ? new byte[size] : arrayPool.get(size, byte[].class);
    }
}
