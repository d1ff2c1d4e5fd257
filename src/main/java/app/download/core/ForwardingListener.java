/*
 * Holds a CallbackHost and exposes it as a Callback.
 */
package app.download.core;

public class ForwardingListener implements CallbackHost.Callback {
    public final CallbackHost wrapped;
    public ForwardingListener(CallbackHost listener) {
        this.wrapped = listener;
    }
}
