/*
 * A shared cache key that feeds nothing into a digest, so hashing it leaves the MessageDigest
 * unchanged.
 */
package app.download.core;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class EmptyKey implements CacheKey2 {
    public static final EmptyKey INSTANCE = new EmptyKey();

    private EmptyKey() {
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
    }
}
