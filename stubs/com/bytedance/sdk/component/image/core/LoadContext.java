// Stand-in for the ad SDK image loader: one image load, passed from step to step.
package com.bytedance.sdk.component.image.core;

import com.bytedance.sdk.component.image.ImageListener;
import com.bytedance.sdk.component.image.LoadCallback;
import com.bytedance.sdk.component.image.LoadOptions;
import com.bytedance.sdk.component.load.ResultHandler;

import java.util.Map;

public class LoadContext {
    public LoadEngine engine;
    public LoadOptions options;
    public LoadOptions requestOptions;
    public LoadCallback callback;
    public ImageListener imageListener;
    public String url;
    public Map<String, String> requestHeaders;
    public int resultType;
    public boolean allCaches;
    public String requestKey;
    public String bitmapCacheKey;
    public String rawCacheKey;
    public int dataSize;
    public boolean fromCache;
    public LoadError error;

    public void proceed(ResultHandler step) {
        step.process(this);
    }

    public LoadEngine getEngine() {
        return engine;
    }

    public LoadOptions getOptions() {
        return options;
    }

    public LoadOptions getRequestOptions() {
        return requestOptions;
    }

    public LoadCallback getCallback() {
        return callback;
    }

    public ImageListener getImageListener() {
        return imageListener;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getRequestHeaders() {
        return requestHeaders;
    }

    public int getResultType() {
        return resultType;
    }

    public boolean useAllCaches() {
        return allCaches;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public String getBitmapCacheKey() {
        return bitmapCacheKey;
    }

    public void setBitmapCacheKey(String key) {
        bitmapCacheKey = key;
    }

    public String getRawCacheKey() {
        return rawCacheKey;
    }

    public void setRawCacheKey(String key) {
        rawCacheKey = key;
    }

    public void setDataSize(int size) {
        dataSize = size;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    public void setError(LoadError error) {
        this.error = error;
    }
}
