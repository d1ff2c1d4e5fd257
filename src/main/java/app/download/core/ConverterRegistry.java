/*
 * Answers which resource classes a data class can reach. It first checks whether the data already
 * is the resource type and otherwise tests each registered converter entry.
 */
package app.download.core;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ConverterRegistry {
  public final List<ConverterEntry<?, ?>> entries = new ArrayList<>();

  @NonNull
  public synchronized <Z, R> List<Class<R>> findResourceClasses(
      @NonNull Class<Z> dataClass, @NonNull Class<R> resourceClass) {
    List<Class<R>> matchedClasses = new ArrayList<>();
    // Shortcut: for Bitmap data and Object resources this returns [Object] without looking at the
    // entries.
    if (resourceClass.isAssignableFrom(dataClass)) {
      matchedClasses.add(resourceClass);
      return matchedClasses;
    }
    for (ConverterEntry<?, ?> entry : entries) {
      if (entry.matches(dataClass, resourceClass)) {
        // Each matching entry adds the requested class again, so two matching converters leave it
        // in the list twice. An empty list means no converter fits.
        matchedClasses.add(resourceClass);
      }
    }
    return matchedClasses;
  }

  public static final class ConverterEntry<Z, R> {
    public final Class<Z> dataClass;
    public final Class<R> resourceClass;
    public final ResourceTransformer<Z, R> converter;

    public ConverterEntry(
        @NonNull Class<Z> dataClass,
        @NonNull Class<R> resourceClass,
        @NonNull ResourceTransformer<Z, R> converter) {
      this.dataClass = dataClass;
      this.resourceClass = resourceClass;
      this.converter = converter;
    }

    public boolean matches(@NonNull Class<?> dataClass, @NonNull Class<?> resourceClass) {
      return this.dataClass.isAssignableFrom(dataClass)
          && resourceClass.isAssignableFrom(this.resourceClass);
    }
  }
}
