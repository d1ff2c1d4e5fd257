package app.download.core;

import org.jetbrains.annotations.Nullable;

public final class NullableResult extends ActivityHolder<HostScreen> {
   public NullableResult(@Nullable HostScreen value) {
      super(value);
   }
}
