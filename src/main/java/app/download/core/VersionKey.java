/*
 * Cache key defined only by a version string.
 */
package app.download.core;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class VersionKey implements CacheKey2 {
    public final String version;

    public VersionKey(@NonNull String version) {
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hash both use only the string, so two keys for the same version count as
        // the same cache entry.
        return o instanceof VersionKey && version.equals(((VersionKey) o).version);
    }

    @Override
    public int hashCode() {
        return version.hashCode();
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        // Feeds the version's bytes, encoded with the interface's CHARSET, into the digest.
        messageDigest.update(version.getBytes(CHARSET));
    }
}
