/*
 * A single shared task listener that ignores every state change it is given.
 */
package app.download.core;

public final class EmptyListener implements BaseTask3.Listener {
    public static final EmptyListener INSTANCE = new EmptyListener();

    private EmptyListener() {
    }

    @Override
    public void onStateChanged(TaskState state) {
    }
}
