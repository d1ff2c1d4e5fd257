/*
 * Abstract class whose only member is EMPTY, a shared, reassignable anonymous instance.
 */
package app.download.core;

public abstract class Placeholder4 {
    public static Placeholder4 EMPTY = new Placeholder4() {
    };
}
