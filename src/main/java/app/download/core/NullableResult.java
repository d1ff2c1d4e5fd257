/*
 * ActivityHolder typed for a ServiceCall that may be null, passing the value straight to the
 * superclass.
 */
package app.download.core;

import org.jetbrains.annotations.Nullable;

public final class NullableResult extends ActivityHolder<ServiceCall> {
   public NullableResult(@Nullable ServiceCall value) {
      super(value);
   }
}
