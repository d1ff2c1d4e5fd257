/*
 * Global mutable debug flag that stays false until something sets it.
 */
package app.download.core;

public class DebugConfig {
    public static boolean enabled;
}
