package app.download.core;

public abstract class CancellableTask {

    private CancellableTask() {
    }

    /**
     * Throws {@link IllegalStateException} if the task may no longer be used.
     */
    public abstract void checkState();

    public static class Guard extends CancellableTask {

        public volatile boolean closed;

        public Guard() {
            super();
        }

        @Override
        public void checkState() {
            if (closed) {
                throw new IllegalStateException(StringHelper.getString(""));
            }
        }
    }

}
