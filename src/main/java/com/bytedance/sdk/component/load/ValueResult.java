/*
 * Ends a load successfully and delivers the value to the callback of every context queued under
 * the request key, then clears and removes that queue. With no queue, only the current context is
 * served. Before delivery the value is shaped to each context's result type: type 3 needs raw
 * bytes, and type 2 decodes a byte array into a bitmap. The callback receives a ResultFactory
 * result with the response headers (null when there is no response) and the fromCache flag.
 */
package com.bytedance.sdk.component.load;

import com.bytedance.sdk.component.image.LoadCallback;
import com.bytedance.sdk.component.image.LoadOptions;
import com.bytedance.sdk.component.image.NetResponse;
import com.bytedance.sdk.component.image.core.LoadContext;
import com.bytedance.sdk.component.image.core.ResultFactory;
import com.bytedance.sdk.component.image.core.decode.BitmapDecoder;

import java.util.List;
import java.util.Map;

import app.download.core.StringHelper;

public class ValueResult<T> extends LoadStep {
    public T value;
    public NetResponse response;
    public boolean fromCache;
    /**
     * Source bytes of the value; null for a bitmap found in a memory cache. It may be filled from
     * disk during delivery and is then reused for later waiting contexts.
     */
    public byte[] rawBytes;

    public ValueResult(T value, byte[] rawBytes, NetResponse response, boolean fromCache) {
        this.value = value;
        this.response = response;
        this.fromCache = fromCache;
        this.rawBytes = rawBytes;
    }

    @Override
    public String getName() {
        return StringHelper.getString("");
    }

    @Override
    public void process(LoadContext ctx) {
        String key = ctx.getRequestKey();
        Map<String, List<LoadContext>> waitings = ctx.getEngine().getRequestQueues();
        List<LoadContext> waitingsList = waitings.get(key);
        if (waitingsList == null) {
            deliver(ctx);
            return;
        }
        synchronized (waitingsList) {
            for (LoadContext ctx_waiting : waitingsList) {
                deliver(ctx_waiting);
            }
            waitingsList.clear();
            waitings.remove(key);
        }
    }


    private Map<String, String> getHeaders() {
        if (response != null) {
            return response.getHeaders();
        }
        return null;
    }

    private void deliver(LoadContext ctx) {

        LoadCallback listener = ctx.getCallback();
        int type = ctx.getResultType();
        if (listener != null) {
            Object returnStr = value;
            if (type == 3) {
                LoadOptions params = ctx.getOptions();
                // A value without stored bytes is looked up on disk under the raw key; without
                // disk caching, the value itself is used as it is.
                if (rawBytes == null && params.isDiskCacheEnabled()) {
                    rawBytes = ctx.getEngine().getDiskCache(params).get(ctx.getRawCacheKey());
                }
                if (rawBytes != null) {
                    returnStr = rawBytes;
                }
                // Fails with code 2000 when neither stored bytes nor a disk copy made the value a
                // byte array.
                if (!(returnStr instanceof byte[])) {
                    listener.onFailed(
                            2000,
                            StringHelper.getString(""),
                            new RuntimeException(StringHelper.getString("")));
                    return;
                }
            } else if (type == 2 && returnStr instanceof byte[]) {
                // Reached for type 2 only when the value is a byte array, so a bitmap value skips
                // decoding; a decode error fails with code 2000.
                try {
                    BitmapDecoder decoder = ctx.getEngine().getBitmapDecoder(ctx);
                    byte[] temp = (byte[]) returnStr;
                    returnStr = decoder.decode(temp);
                } catch (Throwable t) {
                    listener.onFailed(2000, StringHelper.getString(""), t);
                    return;
                }
            }
            listener.onSuccess(new ResultFactory().create(
                    ctx,
                    returnStr,
                    getHeaders(),
                    fromCache
            ));
        }
    }
}
