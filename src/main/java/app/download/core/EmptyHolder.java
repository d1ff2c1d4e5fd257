/*
 * Declares an empty class with no fields, methods or behavior.
 */
package app.download.core;

public class EmptyHolder {
}
