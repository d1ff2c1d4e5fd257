/*
 * Supplies a name on request; getName may return null.
 */
package app.download.core;

import androidx.annotation.Nullable;

public interface NameProvider {
    @Nullable
    String getName();
}
