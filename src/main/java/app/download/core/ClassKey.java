/*
 * Wraps a Class as a TypeProvider key whose equality and hash depend only on the wrapped class.
 * The constructor null-checks the name but does not store it, so two keys for the same class with
 * different names are equal and share a hash.
 */
package app.download.core;

import kotlin.SinceKotlin;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SinceKotlin(
   version = "1.1"
)
public final class ClassKey implements TypeProvider {
   @NotNull
   public final Class<?> clazz;

   @Override
   public boolean equals(@Nullable Object other) {
      return other instanceof ClassKey && KotlinChecks.areEqual(this.clazz, ((ClassKey)other).clazz);
   }

   @Override
   public int hashCode() {
      return this.clazz.hashCode();
   }

   @Override
   @NotNull
   public String toString() {
      return this.clazz.toString() + StringHelper.getString("");
   }

   public ClassKey(@NotNull Class<?> clazz, @NotNull String name) {
      KotlinChecks.checkNotNullParameter(clazz, StringHelper.getString(""));
      KotlinChecks.checkNotNullParameter(name, StringHelper.getString(""));
      this.clazz = clazz;
   }

   @Override
   @NotNull
   public Class<?> getType() {
      return this.clazz;
   }
}
