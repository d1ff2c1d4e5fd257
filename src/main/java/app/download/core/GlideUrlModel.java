/*
 * A cache key that wraps a URL string and a header provider. Only the URL feeds the digest, while
 * equality and the hash code use both.
 */
package app.download.core;

import androidx.annotation.NonNull;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;

public class GlideUrlModel implements CacheKey2 {
    public final String url;
    public final HeaderProvider headers;

    public GlideUrlModel(String url) {
        this(url, HeaderProvider.DEFAULT_INSTANCE);
    }

    public GlideUrlModel(String url, HeaderProvider headers) {
        this.url = url;
        this.headers = headers;
    }

    public URL toUrl() throws MalformedURLException {
        // Parses the string again on every call and throws MalformedURLException for text that is
        // not a valid URL.
        return new URL(url);
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        // CHARSET comes from CacheKey2. Headers are left out here, so two models that differ only
        // in headers give the same digest yet are unequal.
        messageDigest.update(url.getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideUrlModel && url.equals(((GlideUrlModel) o).url) && headers.equals(((GlideUrlModel) o).headers);
    }

    @Override
    public int hashCode() {
        return 31 * url.hashCode() + headers.hashCode();
    }

    @Override
    public String toString() {
        return url;
    }
}
