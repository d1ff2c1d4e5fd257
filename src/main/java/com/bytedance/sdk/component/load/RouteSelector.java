/*
 * Picks the first lookup step from the options. It uses the bitmap cache when that is enabled,
 * otherwise the bytes cache when that is enabled, otherwise a direct network fetch. Null options
 * also go straight to the network.
 */
package com.bytedance.sdk.component.load;

import com.bytedance.sdk.component.image.LoadOptions;
import com.bytedance.sdk.component.image.core.LoadContext;

import app.download.core.StringHelper;

public class RouteSelector extends LoadStep {

    @Override
    public String getName() {
        return StringHelper.getString("");
    }

    @Override
    public void process(LoadContext ctx) {
        LoadOptions params = ctx.getOptions();
        if (params != null) {
            if (params.isBitmapCacheEnabled()) {
                ctx.proceed(new BitmapLoader());
                return;
            } else if (params.isBytesCacheEnabled()) {
                ctx.proceed(new BytesLoader());
                return;
            }
        }


        ctx.proceed(new NetworkFetcher());
    }
}
