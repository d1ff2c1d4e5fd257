/*
 * Eager singleton: INSTANCE is created when the class initializes.
 */
package app.download.core;

import org.jetbrains.annotations.NotNull;

public final class SharedInstance {
    @NotNull
    public static final SharedInstance INSTANCE = new SharedInstance();
}
