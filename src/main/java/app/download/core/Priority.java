/*
 * Enum with a single value, NORMAL.
 */
package app.download.core;

public enum Priority {
    NORMAL
}
