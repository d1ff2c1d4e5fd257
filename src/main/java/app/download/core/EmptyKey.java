package app.download.core;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/** The signature of a request that sets none: it adds nothing to a cache key. */
public final class EmptyKey implements CacheKey2 {
    public static final EmptyKey INSTANCE = new EmptyKey();

    private EmptyKey() {
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
    }
}
