/*
 * Looks for an already decoded Bitmap before any bytes are loaded. If the context or its options
 * ask for all caches, it searches every bitmap cache; otherwise it searches only the one for these
 * options. A hit is delivered directly in a ValueResult with no raw bytes. A miss continues with
 * DiskLookup when disk caching is enabled, otherwise with BytesLoader.
 */
package com.bytedance.sdk.component.load;

import android.graphics.Bitmap;

import com.bytedance.sdk.component.image.BitmapCache;
import com.bytedance.sdk.component.image.core.LoadContext;

import java.util.Collection;

import app.download.core.StringHelper;

public class BitmapLoader extends LoadStep {
    @Override
    public String getName() {
        return StringHelper.getString("");
    }

    @Override
    public void process(LoadContext ctx) {
        Bitmap bitmap = null;
        int type = ctx.getResultType();
        // Any other result type, such as 3, skips bitmap caches, so the chain moves straight to
        // byte sources.
        if (type == 2 || type == 1) {
            if (ctx.useAllCaches() || ctx.getOptions().useAllCaches()) {
                bitmap = decodeFromAll(ctx);
            } else {
                bitmap = decodeFromCache(ctx);
            }
        }
        if (bitmap == null) {
            if (ctx.getOptions().isDiskCacheEnabled()) {
                ctx.proceed(new DiskLookup());
            } else {
                ctx.proceed(new BytesLoader());
            }
            return;
        }
        ctx.proceed(new ValueResult(bitmap, null, null, false));
    }

    private Bitmap decodeFromCache(LoadContext ctx) {
        return ctx.getEngine()
                .getBitmapCache(ctx.getOptions())
                .get(ctx.getBitmapCacheKey());
    }

    private Bitmap decodeFromAll(LoadContext ctx) {
        Collection<BitmapCache> bitmapcCache = ctx.getEngine()
                .getBitmapCaches();
        if (bitmapcCache == null) {
            return null;
        }
        Bitmap bitmap = null;
        // Caches are tried in the collection's iteration order, and the first non-null bitmap
        // wins.
        for (BitmapCache cache :
                bitmapcCache) {
            bitmap = cache.get(ctx.getBitmapCacheKey());
            if (bitmap != null) {
                break;
            }
        }
        return bitmap;
    }
}
