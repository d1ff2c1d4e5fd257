/*
 * Only hosts PendingAction, a parameterless callback that is run through perform().
 */
package app.download.core;

public final class ActionScheduler {
    public interface PendingAction {
        void perform();
    }
}
