/*
 * Cache key that wraps any non-null object. Equality and hash are delegated to the object. The
 * digest receives the object's toString encoded with the interface's CHARSET, so objects with the
 * same toString give the same digest.
 */
package app.download.core;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class ObjectKey implements CacheKey2 {
    public final Object object;

    public ObjectKey(@NonNull Object object) {
        this.object = object;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ObjectKey && object.equals(((ObjectKey) o).object);
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        messageDigest.update(object.toString().getBytes(CHARSET));
    }
}
