// Stand-in for the ad SDK's reward task made of sub-tasks
package com.kwad.components.ad.reward.task;

import java.util.List;

public abstract class TaskGroup extends TaskItem {
    public abstract List<Task> getTasks();

    public abstract int getIncompleteCount();
}
