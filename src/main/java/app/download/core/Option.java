/*
 * Named option that carries a default value. Equality and hash use only the key, so two options
 * with the same key but different defaults are equal and replace each other in a map. Both of and
 * memory construct an option the same way.
 */
package app.download.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

public final class Option<T> {
    @NonNull
    public final String key;
    @Nullable
    public final T defaultValue;

    public Option(@NonNull String key, @Nullable T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @NonNull
    public static <T> Option<T> of(@NonNull String key, @NonNull T defaultValue) {
        return new Option<>(key, defaultValue);
    }

    @NonNull
    public static <T> Option<T> memory(@NonNull String key, @NonNull T defaultValue) {
        return new Option<>(key, defaultValue);
    }

    public void update(@NonNull T value, @NonNull MessageDigest messageDigest) {
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Option && key.equals(((Option<?>) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
