/*
 * Ignores the boolean result and on every callback starts AppConfigLoader.initWithOaid with the
 * stored listener.
 */
package app.download.core;

public final class ForwardingCallback2 implements BooleanCallback {
    public final StateChangeListener owner;

    public ForwardingCallback2(StateChangeListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean result) {
        AppConfigLoader.initWithOaid(this.owner);
    }
}
