/*
 * Groups the view, install-check and timed-progress tasks of an ad reward and keeps the group's
 * own completion state in step with them. Each public mark or complete method sets one subtask and
 * then calls updateCompletion, which marks the group complete only when all three subtasks are
 * complete. checkAppInstalled drives the install task from whether the ad's app package is present
 * on the device. State is saved as three nested JSON objects, one per subtask.
 */
package com.kwad.components.ad.reward.task.ad;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.config.RewardConfigs2;
import com.kwad.components.ad.reward.task.Task;
import com.kwad.components.ad.reward.task.TaskGroup;
import com.kwad.components.ad.reward.task.TaskItem;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.storage.AdInfoHelper;
import com.kwad.sdk.core.response.storage.AdTemplateChecker;
import com.kwad.sdk.utils.PackageUtils;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AdRewardTasks extends TaskGroup {
    public ViewAdTask viewTask = new ViewAdTask();
    public InstallCheckTask installTask = new InstallCheckTask();
    /**
     * Built in the constructor because its key and description embed the task duration read from
     * RewardConfigs2.
     */
    public final AdProgressTask adTask;

    public AdRewardTasks() {
        adTask = new AdProgressTask(RewardConfigs2.getRewardTaskDuration());
    }

    public static void checkAppInstalled(AdRewardTasks rewardTasks, Context context, AdTemplate adTemplate) {
        // The package name comes from the template's ad info; the outcome marks the install task
        // done or undone, and the group is recomputed either way.
        if (PackageUtils.isAppInstalled(context, AdTemplateChecker.getAppPackageName(AdInfoHelper.getAdInfo(adTemplate)))) {
            rewardTasks.markInstalled();
        } else {
            rewardTasks.markNotInstalled();
        }
    }

    /**
     * Example: view and install done but ad progress not done, so the group is marked incomplete;
     * finishing the ad task later flips it to complete.
     */
    private void updateCompletion() {
        boolean completed = viewTask.isCompleted()
                && installTask.isCompleted()
                && adTask.isCompleted();
        if (completed) {
            markCompleted();
        } else {
            markIncomplete();
        }
    }

    /**
     * 标记未安装
     */
    private void markNotInstalled() {
        Logger2.d(StringHelper.getString(""), StringHelper.getString(""));
        installTask.markIncomplete();
        updateCompletion();
    }

    @Override
    public boolean isCompleted() {
        return installTask.isCompleted()
                && adTask.isCompleted();
    }

    @Override
    public List<Task> getTasks() {
        // Lists the view and progress tasks only, so getIncompleteCount ranges from 0 to 2; with
        // the view task done and progress not done, it returns 1.
        List<Task> list = new ArrayList<>(2);
        list.add(viewTask);
        list.add(adTask);
        return list;
    }

    @Override
    public int getIncompleteCount() {
        int incomplete = 0;
        for (Task task : getTasks()) {
            if (!task.isCompleted()) {
                incomplete++;
            }
        }
        return incomplete;
    }

    public void completeViewTask() {
        Logger2.d(StringHelper.getString(""), StringHelper.getString(""));
        viewTask.markCompleted();
        updateCompletion();
    }

    public boolean isViewTaskCompleted() {
        return viewTask.isCompleted();
    }

    public void markInstalled() {
        Logger2.d(StringHelper.getString(""), StringHelper.getString(""));
        installTask.markCompleted();
        updateCompletion();
    }

    public void markAdCompleted() {
        Logger2.d(StringHelper.getString(""), StringHelper.getString(""));
        adTask.markCompleted();
        updateCompletion();
    }

    public boolean isInstallChecked() {
        Logger2.d(StringHelper.getString(""), StringHelper.getString(""));
        return installTask.isCompleted();
    }

    @Override
    public void parseJson(@Nullable JSONObject json) {
        try {
            // A null json throws here and is swallowed, leaving every subtask as it was; restored
            // flags are set without a call to updateCompletion.
            JSONObject viewTaskJson = json.optJSONObject(StringHelper.getString(""));
            viewTask.parseJson(viewTaskJson);

            JSONObject adTaskJson = json.optJSONObject(StringHelper.getString(""));
            adTask.parseJson(adTaskJson);
        } catch (Throwable ignored) {

        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putJsonModel(json, StringHelper.getString(""), viewTask);
        JsonUtils.putJsonModel(json, StringHelper.getString(""), installTask);
        JsonUtils.putJsonModel(json, StringHelper.getString(""), adTask);
        return json;
    }

    public static final class AdProgressTask extends TaskItem {
        public AdProgressTask(int duration) {
            // The duration is turned into a string and passed into a format pattern for both the
            // key and the description.
            taskKey = String.format(StringHelper.getString(""), "" + duration);
            taskDesc = String.format(StringHelper.getString(""), "" + duration);
        }
    }

    public static final class InstallCheckTask extends TaskItem {
        public InstallCheckTask() {
            taskKey = StringHelper.getString("");
        }
    }

    public static final class ViewAdTask extends TaskItem {
        public ViewAdTask() {
            taskKey = StringHelper.getString("");
            taskDesc = StringHelper.getString("");
        }
    }
}
