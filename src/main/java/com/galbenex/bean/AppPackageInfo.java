package com.galbenex.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.download.core.TextDecoder;
import app.download.core.UiStringHelper;

public class AppPackageInfo implements Serializable {

    @SerializedName("ne")
    public String appName;

    @SerializedName("pkg")
    public String appPackageName;

    public String getAppName() {
        return appName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    @Override
    public String toString() {
        return UiStringHelper.appendStringCharsAndBuild(new StringBuilder().append(TextDecoder.decode("")).append(appName).append('\'')
                .append(TextDecoder.decode("")), appPackageName, '\'', '}');
    }
}
