/*
 * Decodes fetched bytes into a Bitmap, as one step of the load chain, using the engine's decoder
 * for this context. On success it passes on a ValueResult holding both the bitmap and its source
 * bytes, then stores the bitmap in the bitmap cache under the context's bitmap key. On failure,
 * the next step depends on where the bytes came from. Bytes without a network response are fetched
 * again over the network, and bytes that came with a response end in an ErrorResult.
 */
package com.bytedance.sdk.component.load;

import android.graphics.Bitmap;

import com.bytedance.sdk.component.image.ImageListener;
import com.bytedance.sdk.component.image.NetResponse;
import com.bytedance.sdk.component.image.core.LoadContext;
import com.bytedance.sdk.component.image.core.LoadEngine;
import com.bytedance.sdk.component.image.core.decode.BitmapDecoder;

import app.download.core.StringHelper;

public class BitmapFromBytes extends LoadStep {

    public byte[] data;
    public NetResponse response;

    public BitmapFromBytes(byte[] data, NetResponse response) {
        this.data = data;
        this.response = response;
    }

    @Override
    public String getName() {
        return StringHelper.getString("");
    }

    @Override
    public void process(LoadContext ctx) {
        LoadEngine loadEngine = ctx.getEngine();
        BitmapDecoder decoder = loadEngine.getBitmapDecoder(ctx);
        try {
            ImageListener listener = ctx.getImageListener();
            if (listener != null) {
                // The image listener gets event 10 before decoding and event 11 afterwards with
                // the bitmap, which is null when decoding produced nothing.
                listener.onEvent(10, null);
            }
            Bitmap bitmap = decoder.decode(data);

            if (bitmap != null) {
                ctx.proceed(new ValueResult<Bitmap>(bitmap, data, response, false));
                String key = ctx.getBitmapCacheKey();
                loadEngine.getBitmapCache(ctx.getOptions()).put(key, bitmap);
            } else {
                fail(1002, StringHelper.getString(""), null, ctx);
            }
            if (listener != null) {
                listener.onEvent(11, bitmap);
            }
        } catch (Throwable throwable) {
            // Any throwable here, including one from the listener or the cache put, goes through
            // fail with code 1002 and its message appended.
            fail(1002,
                    new StringBuilder(StringHelper.getString(""))
                            .append(throwable.getMessage())
                            .toString(),
                    throwable,
                    ctx
            );
        }
    }

    private void fail(int code, String message, Throwable t, LoadContext ctx) {
        // A null response means the bytes came from a cache, so an undecodable cached copy falls
        // back to a network fetch instead of failing the request.
        if (response == null) {
            ctx.proceed(new NetworkFetcher());
        } else {
            ErrorResult result = new ErrorResult(code, message, t);
            ctx.proceed(result);
        }
    }
}
