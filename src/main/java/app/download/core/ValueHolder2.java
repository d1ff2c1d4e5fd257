/*
 * Mutable holder for one Task reference, exposed as a public field.
 */
package app.download.core;

public class ValueHolder2 {
    public Task<?> value;
}
