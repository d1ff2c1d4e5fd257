/*
 * Provides a static ensureInitialized entry point that takes no arguments.
 */
package app.download.core;

public final class Bootstrap {
    public static void ensureInitialized() {
    }
}
