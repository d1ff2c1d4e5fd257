/*
 * Converts a resource of one type into another, using options; may return null.
 */
package app.download.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ResourceTransformer<Z, R> {
  @Nullable
  Resource<R> transform(@NonNull Resource<Z> toTransform, @NonNull Options options);
}
