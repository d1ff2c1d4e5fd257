// Stand-in for the ad SDK's render task chain: the tasks tried in turn, the result callback, and whether a result was given.
package com.bytedance.sdk.component.adexpress.render;

import java.util.List;

public class RenderTaskCallback {
    private final List<RenderTask> tasks;
    private final RenderResultCallback resultCallback;
    private volatile boolean finished;

    public RenderTaskCallback(List<RenderTask> tasks, RenderResultCallback resultCallback) {
        this.tasks = tasks;
        this.resultCallback = resultCallback;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public RenderResultCallback getResultCallback() {
        return resultCallback;
    }

    /** Whether a task follows the given one in the chain. */
    public boolean hasNextTask(RenderTask current) {
        int index = tasks.indexOf(current);
        return index >= 0 && index + 1 < tasks.size();
    }

    /** Starts the task that follows the given one. */
    public void startNextTask(RenderTask current) {
        int index = tasks.indexOf(current);
        if (index >= 0 && index + 1 < tasks.size()) {
            tasks.get(index + 1).start(this);
        }
    }
}
