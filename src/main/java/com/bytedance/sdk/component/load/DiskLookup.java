/*
 * Reads the raw bytes for the context's raw cache key from the disk cache for its options. Found
 * bytes go to ByteDecoder with no network response; otherwise the chain moves on to BytesLoader.
 */
package com.bytedance.sdk.component.load;

import com.bytedance.sdk.component.image.core.LoadContext;

import app.download.core.StringHelper;

public class DiskLookup extends LoadStep {

    @Override
    public String getName() {
        return StringHelper.getString("HWZHWFsOZAdi");
    }

    @Override
    public void process(LoadContext ctx) {
        byte[] data = ctx.getEngine().getDiskCache(ctx.getOptions()).get(ctx.getRawCacheKey());
        if (data == null) {
            ctx.proceed(new BytesLoader());
        } else {
            ctx.proceed(new ByteDecoder(data, null));
        }
    }
}
