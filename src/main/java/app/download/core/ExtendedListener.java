/*
 * A listener type extending LifecycleListener2 that holds an empty nested Extension interface.
 */
package app.download.core;

public interface ExtendedListener extends LifecycleListener2 {

    interface Extension {
    }
}
