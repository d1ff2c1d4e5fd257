/*
 * Identifies a decoded and transformed resource by its source key, signature, target size,
 * transformation, resource class and options. equals and hashCode use all of these, allowing the
 * transformation to be null. updateDigest feeds the same parts into a MessageDigest so that the
 * key can be reduced to a hash. Class-name bytes are computed once per class and kept in a shared
 * LRU cache sized 50.
 */
package app.download.core;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class ResourceCacheKey implements CacheKey2 {
  public static final BaseLruCache<Class<?>, byte[]> RESOURCE_CLASS_BYTES =
      new BaseLruCache<>(50L);

  public final ArrayPool arrayPool;
  public final CacheKey2 sourceKey;
  public final CacheKey2 signature;
  public final int width;
  public final int height;
  public final Transformation<?> transformation;
  public final Class<?> resourceClass;
  public final Options options;

  public ResourceCacheKey(
      ArrayPool arrayPool,
      CacheKey2 sourceKey,
      CacheKey2 signature,
      int width,
      int height,
      Transformation<?> transformation,
      Class<?> resourceClass,
      Options options) {
    this.arrayPool = arrayPool;
    this.sourceKey = sourceKey;
    this.signature = signature;
    this.width = width;
    this.height = height;
    this.transformation = transformation;
    this.resourceClass = resourceClass;
    this.options = options;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ResourceCacheKey) {
      ResourceCacheKey other = (ResourceCacheKey) o;
      // The transformation goes through equalsNullSafe because it may be null; the other fields
      // are dereferenced directly and must be non-null.
      return height == other.height
          && width == other.width
          && BitmapUtils.equalsNullSafe(transformation, other.transformation)
          && resourceClass.equals(other.resourceClass)
          && sourceKey.equals(other.sourceKey)
          && signature.equals(other.signature)
          && options.equals(other.options);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = sourceKey.hashCode();
    result = 31 * result + signature.hashCode();
    result = 31 * result + width;
    result = 31 * result + height;
    // A null transformation contributes nothing to the hash, matching the null-tolerant comparison
    // in equals.
    if (transformation != null) {
      result = 31 * result + transformation.hashCode();
    }
    result = 31 * result + resourceClass.hashCode();
    result = 31 * result + options.hashCode();
    return result;
  }

  @Override
  public void updateDigest(@NonNull MessageDigest messageDigest) {
    // An array requested with size 8 is borrowed from the pool to hold width then height as two
    // big-endian ints; for example, 100x50 gives bytes 00 00 00 64 00 00 00 32.
    byte[] dimensions = arrayPool.get(8, byte[].class);
    ByteBuffer.wrap(dimensions).putInt(width).putInt(height).array();
    // The digest order is signature, source, dimensions, transformation, options, then class.
    // Changing that order changes every resulting hash.
    this.signature.updateDigest(messageDigest);
    this.sourceKey.updateDigest(messageDigest);
    messageDigest.update(dimensions);
    if (transformation != null) {
      transformation.updateDigest(messageDigest);
    }
    options.updateDigest(messageDigest);

    byte[] resourceClassBytes = RESOURCE_CLASS_BYTES.get(resourceClass);
    // On a cache miss the class name is encoded with CHARSET and stored, so later keys for the
    // same class skip the conversion.
    if (resourceClassBytes == null) {
      resourceClassBytes = resourceClass.getName().getBytes(CHARSET);
      RESOURCE_CLASS_BYTES.put(resourceClass, resourceClassBytes);
    }
    messageDigest.update(resourceClassBytes);
    // The borrowed array goes back to the pool only after the digest has consumed it.
    arrayPool.put(dimensions);
  }

  @Override
  public String toString() {
    // Builds a debug string from the labeled parts; width and height are appended through
    // UiStringHelper together with their trailing text.
    StringBuilder builder = new StringBuilder();
    builder.append(StringHelper.getString(""));
    builder.append(sourceKey);
    builder.append(StringHelper.getString(""));
    builder.append(signature);
    builder.append(StringHelper.getString(""));
    UiStringHelper.appendIntAndDecodedTail(builder, width, "");
    UiStringHelper.appendIntAndDecodedTail(builder, height, "");
    return builder.append(resourceClass).append(StringHelper.getString("")).append(transformation).append('\'')
        .append(StringHelper.getString("")).append(options).append('}').toString();
  }
}
