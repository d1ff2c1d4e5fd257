/*
 * Groups the view and timed Ns tasks of an open reward. Group completion, both the flag set by
 * updateCompletion and isCompleted, follows the Ns task alone; the view task is tracked and
 * counted but never decides it. Each complete or mark method sets its subtask, then recomputes the
 * group, and state is saved as two nested JSON objects.
 */
package com.kwad.components.ad.reward.task.open;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.task.TaskGroup;
import com.kwad.components.ad.reward.task.TaskItem;
import com.kwad.components.ad.reward.task.Task;
import com.kwad.sdk.core.config.AppConfigManager;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class OpenRewardTasks extends TaskGroup {
    public ViewOpenTask viewTask = new ViewOpenTask();
    public final NsOpenTask nsTask;

    public OpenRewardTasks() {
        // The Ns task's key and description embed the duration from AppConfigManager, so it is
        // built here rather than at the field declaration.
        nsTask = new NsOpenTask(AppConfigManager.getOpenNsDuration());
    }

    private void updateCompletion() {
        if (nsTask.isCompleted()) {
            markCompleted();
        } else {
            markIncomplete();
        }
    }

    @Override
    public boolean isCompleted() {
        return nsTask.isCompleted();
    }

    @Override
    public List<Task> getTasks() {
        List<Task> list = new ArrayList<>(2);
        list.add(viewTask);
        list.add(nsTask);
        return list;
    }

    @Override
    public int getIncompleteCount() {
        int incomplete = 0;
        // Counts over both tasks: with the view task done and the Ns task not done, this returns 1
        // and the group stays incomplete.
        for (Task task : getTasks()) {
            if (!task.isCompleted()) {
                incomplete++;
            }
        }
        return incomplete;
    }

    public void completeViewTask() {
        Logger2.d(StringHelper.getString(""), StringHelper.getString(""));
        // Recomputing here cannot complete the group by itself, since only the Ns task decides
        // group completion.
        viewTask.markCompleted();
        updateCompletion();
    }

    public boolean isViewTaskCompleted() {
        return viewTask.isCompleted();
    }


    public void markOpenNsCompleted() {
        Logger2.d(StringHelper.getString(""), StringHelper.getString(""));
        nsTask.markCompleted();
        updateCompletion();
    }

    @Override
    public void parseJson(@Nullable JSONObject json) {
        try {
            // A null json throws and is swallowed, keeping both subtasks unchanged; parsed flags
            // are applied without recomputing the group.
            JSONObject viewTaskJson = json.optJSONObject(StringHelper.getString(""));
            viewTask.parseJson(viewTaskJson);

            JSONObject nsTaskJson = json.optJSONObject(StringHelper.getString(""));
            nsTask.parseJson(nsTaskJson);
        } catch (Throwable ignored) {

        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putJsonModel(json, StringHelper.getString(""), viewTask);
        JsonUtils.putJsonModel(json, StringHelper.getString(""), nsTask);
        return json;
    }

    public static final class NsOpenTask extends TaskItem {
        public NsOpenTask(int duration) {
            taskKey = String.format(StringHelper.getString(""), "" + duration);
            taskDesc = String.format(StringHelper.getString(""), "" + duration);
        }
    }

    public static final class ViewOpenTask extends TaskItem {
        public ViewOpenTask() {
            taskKey = StringHelper.getString("");
            taskDesc = StringHelper.getString("");
        }
    }
}
