/*
 * Gson-mapped entry that pairs a scene name (key sce) with a list of app ids (key aid); toString
 * joins the two and prints null for either one when unset.
 */
package com.galbenex.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.download.core.StringHelper;

public class FunctionCloseInfo {

    @SerializedName("aid")
    public List<String> appid;
    @SerializedName("sce")
    public String scene;

    public List<String> getAppid() {
        return appid;
    }

    public String getScene() {
        return scene;
    }

    public void setAppid(List<String> appid) {
        this.appid = appid;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    @Override
    public String toString() {
        return StringHelper.getString("") + scene + "'" + StringHelper.getString("") + appid + "}";
    }
}
