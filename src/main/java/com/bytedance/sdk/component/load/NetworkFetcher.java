/*
 * Downloads the image with the engine's network client and feeds the body into the decode chain.
 * The request carries the context's URL, headers, request options and image listener. A status
 * other than 200 notifies the engine and ends in an ErrorResult with the response's code and
 * message, using the body as the throwable when it is one. On 200 the body must be a byte array.
 * It goes to ByteDecoder along with the response, is stored in the disk cache when enabled, and is
 * stored in the bytes cache on the engine's executor.
 */
package com.bytedance.sdk.component.load;

import com.bytedance.sdk.component.image.LoadOptions;
import com.bytedance.sdk.component.image.NetClient;
import com.bytedance.sdk.component.image.NetResponse;
import com.bytedance.sdk.component.image.core.LoadContext;
import com.bytedance.sdk.component.image.core.LoadEngine;
import com.bytedance.sdk.component.image.net.NetRequest;

import app.download.core.StringHelper;

public class NetworkFetcher extends LoadStep {

    @Override
    public String getName() {
        return StringHelper.getString("");
    }

    @Override
    public void process(LoadContext ctx) {
        LoadEngine loadEngine = ctx.getEngine();
        NetClient netClient = loadEngine.getNetClient();
        // Set before the call, so a request that throws before any response still counts as not
        // from cache; a response then replaces it with its own flag.
        ctx.setFromCache(false);

        try {
            NetRequest request = new NetRequest(
                    ctx.getUrl(),
                    ctx.getRequestHeaders(),
                    ctx.getRequestOptions(),
                    ctx.getImageListener()
            );

            NetResponse response = netClient.call(request);
            int code = response.getCode();
            ctx.setFromCache(response.isFromCache());
            if (response.getCode() != 200) {
                loadEngine.onFetchFailed();
                String.valueOf(response);
                Throwable tr = null;
                Object object = response.getBody();
                if (object instanceof Throwable) {
                    tr = (Throwable) object;
                }
                fail(code, response.getMessage(), tr, ctx);
                return;
            }
            final byte[] data = (byte[]) response.getBody();
            ctx.proceed(new ByteDecoder(data, response));

            String key = ctx.getRawCacheKey();
            final LoadOptions params = ctx.getOptions();

            if (params.isDiskCacheEnabled()) {
                loadEngine.getDiskCache(ctx.getOptions()).put(key, data);
            }
            // The bytes cache write runs on the executor, using the params, key and data captured
            // from this call.
            loadEngine.getExecutor().submit(new Runnable() {
                @Override
                public void run() {
                    if (params.isBytesCacheEnabled()) {
                        loadEngine.getBytesCache(ctx.getOptions()).put(key, data);
                    }
                }
            });
            return;
        } catch (Throwable tr) {
            fail(
                    1004,
                    StringHelper.getString(""),
                    tr,
                    ctx
            );
            return;
        }

    }

    private void fail(int code, String message, Throwable t, LoadContext ctx) {
        ErrorResult result = new ErrorResult(code, message, t);
        ctx.proceed(result);
    }
}
