/*
 * Holds the options for loading ads. The values are set on a mutable Builder and copied field by
 * field into a new AdLoaderOptions by build(), and cacheStyle defaults to 1 on both sides.
 */
package mox.spx.adnqs;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.download.core.AdCallback;
import app.download.core.AdRequestContext;

public class AdLoaderOptions {

    @CacheStyle
    public int cacheStyle = 1;

    public AdRequestContext adSource;
    public boolean preload;
    public AdCallback adConfig;

    public AdLoaderOptions(Builder builder) {
        cacheStyle = builder.cacheStyle;
        adSource = builder.adSource;
        adConfig = builder.adConfig;
        preload = builder.preload;
    }

    /**
     * Its fields are public and set directly, and each build() call makes a separate options
     * object.
     */
    public static class Builder {

        @CacheStyle
        public int cacheStyle = 1;

        public AdRequestContext adSource;
        public AdCallback adConfig;
        public boolean preload;

        public AdLoaderOptions build() {
            return new AdLoaderOptions(this);
        }
    }

    /**
     * Has source retention, so it only marks int fields for tools and is absent at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CacheStyle {
    }
}
