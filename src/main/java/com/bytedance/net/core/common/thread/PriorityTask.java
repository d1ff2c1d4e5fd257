/*
 * Base for runnable tasks that carry a unique id and a priority. Tasks compare so that higher
 * levels sort first, which makes a priority queue hand them out in that order.
 */
package com.bytedance.net.core.common.thread;

import java.util.UUID;

import app.download.core.StringHelper;

public abstract class PriorityTask implements Prioritized, Comparable, Runnable {

    public String taskId;
    public Priority priority = Priority.NORMAL;

    public PriorityTask() {
        // A random UUID plus nanoTime makes collisions between ids practically impossible.
        this.taskId = UUID.randomUUID().toString() + StringHelper.getString("Qg==") + System.nanoTime();
    }

    /**
     * Non-PriorityTask arguments throw ClassCastException; equal levels return 0, leaving their
     * relative order to the queue.
     */
    public int compareTo(Object o) {
        PriorityTask other = (PriorityTask) o;
        return comparePriority(other);
    }

    // Tasks with a higher level are ordered first.
    public int comparePriority(PriorityTask other) {
        if (this.getPriority().getLevel() < other.getPriority().getLevel()) {
            return 1;
        }
        if (this.getPriority().getLevel() > other.getPriority().getLevel()) {
            return -1;
        }
        return 0;
    }

    public Priority getPriority() {
        return priority;
    }
}
