/*
 * Adapts a Runnable to Producer: call runs it and always returns null.
 */
package app.download.core;

public final class RunnableAction implements Producer {
    public final Runnable runnable;

    @Override
    public Object call() {
        this.runnable.run();
        return null;
    }

    public RunnableAction(Runnable runnable) {
        this.runnable = runnable;
    }
}
