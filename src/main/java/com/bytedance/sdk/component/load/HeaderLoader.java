/*
 * Makes sure the context has cache keys before the request is queued. When the bitmap key is
 * empty, the engine's key generator creates both the bitmap key and the raw key. Control then
 * passes to RequestQueue in every case.
 */
package com.bytedance.sdk.component.load;

import android.text.TextUtils;

import com.bytedance.sdk.component.image.KeyGenerator;
import com.bytedance.sdk.component.image.core.LoadContext;

import app.download.core.StringHelper;

public class HeaderLoader extends LoadStep {

    @Override
    public String getName() {
        return StringHelper.getString("");
    }

    @Override
    public void process(LoadContext ctx) {
        if (TextUtils.isEmpty(ctx.getBitmapCacheKey())) {
            KeyGenerator keyGenerator = ctx.getEngine().getKeyGenerator();
            ctx.setBitmapCacheKey(keyGenerator.generateBitmapKey(ctx));
            ctx.setRawCacheKey(keyGenerator.generateRawKey(ctx));
        }
        ctx.proceed(new RequestQueue());
    }
}
