/*
 * Wraps another StateChangeListener. Each state change first passes a string ending in the boolean
 * to SafeChecks.checkToken, then reaches the delegate if one was given.
 */
package app.download.core;

public final class LoggingStateListener implements StateChangeListener {
    public final StateChangeListener delegate;
    public LoggingStateListener(StateChangeListener listener) {
        this.delegate = listener;
    }

    @Override
    public void onStateChanged(boolean state) {
        SafeChecks.INSTANCE.checkToken(StringHelper.getString("") + state);
        StateChangeListener delegateListener = this.delegate;
        if (delegateListener != null) {
            delegateListener.onStateChanged(state);
        }

    }
}
