/*
 * Set of option values that works as a cache key. Equality and hashCode come from the backing map,
 * and updateDigest feeds each key-value pair into a MessageDigest through the option's own update
 * method, in map order.
 */
package app.download.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements CacheKey2 {
  /**
   * Glide's CachedHashCodeArrayMap keeps the computed hash code, so repeated hashCode calls on an
   * unchanged map are cheap.
   */
  public final ArrayMap<Option<?>, Object> map = new CachedHashCodeArrayMap<>();

  @Override
  public void updateDigest(@NonNull MessageDigest messageDigest) {
    for (int i = 0; i < map.size(); i++) {
      Option<?> key = map.keyAt(i);
      Object value = map.valueAt(i);
      ((Option<Object>) key).update(value, messageDigest);
    }
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public <T> T getOption(@NonNull Option<T> option) {
    // Uses containsKey rather than a null test, so a null stored on purpose is returned as null
    // instead of the default.
    return map.containsKey(option)
            ? (T) map.get(option)
            : option.defaultValue;
  }

  public void merge(@NonNull Options other) {
    // Values from other replace this map's values for the same options.
    map.putAll((SimpleArrayMap<Option<?>, Object>) other.map);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return map.equals(other.map);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return map.hashCode();
  }

  @Override
  public String toString() {
    return StringHelper.getString("") + map + '}';
  }
}
