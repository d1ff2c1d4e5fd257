/*
 * Holds one reward task's key, description and completion flag, and notifies java.util.Observable
 * observers with the new flag whenever it changes. The flag round-trips through JSON as a single
 * boolean entry.
 */
package com.kwad.components.ad.reward.task;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import java.util.Observable;

import org.json.JSONObject;

import app.download.core.StringHelper;

public abstract class TaskItem extends Observable implements Task, JsonModel {
    public String taskKey;
    public String taskDesc;
    public boolean completed = false;

    private void notifyChange() {
        setChanged();
        notifyObservers(completed);
    }

    private boolean checkDone() {
        return completed;
    }

    @Override
    public boolean isCompleted() {
        return checkDone();
    }

    /**
     * Observers fire only on a real transition, so repeated calls are no-ops; markIncomplete
     * behaves the same way in reverse.
     */
    public final void markCompleted() {
        if (!completed) {
            completed = true;
            notifyChange();
        }
    }

    public final void markIncomplete() {
        if (completed) {
            completed = false;
            notifyChange();
        }
    }

    @Override
    public final String getTaskKey() {
        return taskKey;
    }

    @Override
    public final String getTaskDesc() {
        return taskDesc;
    }

    @Override
    public void parseJson(@Nullable JSONObject json) {
        try {
            // A null json throws inside the try and is swallowed, leaving completed unchanged; a
            // successful parse sets the flag directly without notifying observers.
            completed = json.optBoolean(StringHelper.getString(""));
        } catch (Throwable ignored) {

        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, StringHelper.getString(""), completed);
        return json;
    }
}
