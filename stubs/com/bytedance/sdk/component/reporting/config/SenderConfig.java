// Stand-in for the event-log library's sender settings: its name, context, uploader, cache limits and the app's sources.
package com.bytedance.sdk.component.reporting.config;

import android.content.Context;

import com.bytedance.sdk.component.event.api.CacheCipher;
import com.bytedance.sdk.component.event.api.EventUploader;
import com.bytedance.sdk.component.reporting.core.cache.config.CacheConfig;

public class SenderConfig {
    public String name;
    public Context context;
    public EventUploader uploader;
    public CacheConfig cacheConfig;
    public Object dataProvider;
    public CacheCipher adConfig;
    public Object databaseProvider;

    public static class Builder {
        private final SenderConfig config = new SenderConfig();

        public Builder setCallback(EventUploader uploader) {
            config.uploader = uploader;
            return this;
        }

        public Builder setCacheConfig(CacheConfig cacheConfig) {
            config.cacheConfig = cacheConfig;
            return this;
        }

        public Builder setDataProvider(Object dataProvider) {
            config.dataProvider = dataProvider;
            return this;
        }

        public Builder setAdConfig(CacheCipher adConfig) {
            config.adConfig = adConfig;
            return this;
        }

        public Builder setDatabaseProvider(Object databaseProvider) {
            config.databaseProvider = databaseProvider;
            return this;
        }

        public Builder setName(String name) {
            config.name = name;
            return this;
        }

        public Builder setContext(Context context) {
            config.context = context;
            return this;
        }

        public SenderConfig build() {
            return config;
        }
    }
}
