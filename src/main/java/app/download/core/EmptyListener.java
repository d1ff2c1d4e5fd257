package app.download.core;

/** A task state listener that ignores every change. */
public final class EmptyListener implements BaseTask3.Listener {
    public static final EmptyListener INSTANCE = new EmptyListener();

    private EmptyListener() {
    }

    @Override
    public void onStateChanged(TaskState state) {
    }
}
