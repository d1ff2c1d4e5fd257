// Stand-in for the ad SDK's reward task: a key, a description and whether it is done
package com.kwad.components.ad.reward.task;

public interface Task {
    boolean isCompleted();

    String getTaskKey();

    String getTaskDesc();
}
