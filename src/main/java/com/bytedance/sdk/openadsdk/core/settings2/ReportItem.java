/*
 * A plain mutable record of one report entry with public fields, accessors and a toJson() that
 * writes title, priority, status, label, url and sequence.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import com.bytedance.sdk.component.utils.LogUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class ReportItem {


    public int status;
    public int priority;
    /**
     * token has a getter and setter, but toJson() leaves it out.
     */
    public String token;
    public String label;
    public String title;
    public String url;
    public int sequence;

    public int getStatus() {
        return this.status;
    }

    public String getTitle() {
        return this.title;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    /**
     * put on Android's JSONObject removes the key when the value is null, so a null title, label
     * or url is simply absent. Any exception is logged through LogUtils, and the entries added
     * before it are kept in the returned object.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringHelper.getString(""), this.getTitle());
            json.put(StringHelper.getString(""), this.getPriority());
            json.put(StringHelper.getString(""), this.getStatus());
            json.put(StringHelper.getString(""), this.getLabel());
            json.put(StringHelper.getString(""), this.getUrl());
            json.put(StringHelper.getString(""), this.getSequence());
        } catch (Exception ex) {
            LogUtils.log(ex.toString());
        }
        return json;
    }

    public int getPriority() {
        return this.priority;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }


    public void setStatus(int status) {
        this.status = status;
    }

    public int getSequence() {
        return this.sequence;
    }
    // Members that callers use and this piece lacks: plain values.
    public java.lang.Object getCount() { return null; }
    public java.lang.String getDescription() { return null; }
    public java.lang.Object getIconUrl() { return null; }
    public java.lang.Object getScore() { return null; }
    public java.lang.Object getSize() { return null; }
    // (end of added members)
}
