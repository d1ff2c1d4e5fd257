/*
 * Namespace interface whose only member is an empty nested Callback interface.
 */
package app.download.core;

public interface CallbackHost {
    interface Callback {
    }
}
