/*
 * Turns a resource into another one of the same type for a target width and height, and also
 * serves as a cache key.
 */
package app.download.core;

import android.content.Context;

import androidx.annotation.NonNull;

public interface Transformation<T> extends CacheKey2 {


  @NonNull
  Resource<T> transform(
          @NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight);
}
