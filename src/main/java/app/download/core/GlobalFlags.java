/*
 * Two static mutable booleans shared across the whole process; both start false until some code
 * sets them.
 */
package app.download.core;

public final class GlobalFlags {
    public static boolean initialized;
    public static boolean running;
}
