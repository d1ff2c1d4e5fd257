/*
 * Base for runnable tasks that order themselves by an integer priority, where a higher number
 * sorts first; each carries a unique request id and a tag.
 */
package com.bytedance.sdk.component.gb.hc.upload;

import java.util.UUID;

import app.download.core.StringHelper;

public abstract class PriorityTask implements Comparable, Runnable {
    public String requestId;//请求id
    public int priority = 0;//优先级
    public String tag;//标记

    public PriorityTask(String tag) {
        priority = 5;//5是默认优先级
        // Joins a random UUID, a fixed separator and System.nanoTime so that each task gets its
        // own id.
        requestId = UUID.randomUUID().toString() + StringHelper.getString("Qg==") + String.valueOf(System.nanoTime());
        this.tag = tag;
    }

    @Override
    public int compareTo(Object o) {
        return comparePriority((PriorityTask) o);
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    //0默认,1参数更优先,-1参数优先级低
    public int comparePriority(PriorityTask priorityTask) {
        if (this.getPriority() < priorityTask.getPriority()) {
            return 1;
        } else if (this.getPriority() > priorityTask.getPriority()) {
            return -1;
        }
        return 0;
    }

}
