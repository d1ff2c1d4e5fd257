/*
 * Task listener that holds the BaseTask it was created for, fixed at construction.
 */
package app.download.core;

public final class ChunkHandler implements Task2.TaskListener {
    public final BaseTask task;

    public ChunkHandler(BaseTask task) {
        this.task = task;
    }
}
