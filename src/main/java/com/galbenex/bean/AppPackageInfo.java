/*
 * Serializable holder for one app's display name and package name, which Gson reads and writes
 * under the short keys ne and pkg.
 */
package com.galbenex.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.download.core.StringHelper;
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

    /**
     * Puts the name in single quotes, then hands the package name, a closing quote and a closing
     * brace to the helper to finish the text.
     */
    @Override
    public String toString() {
        return UiStringHelper.appendTwoCharsAndBuild(new StringBuilder().append(StringHelper.getString("")).append(appName).append('\'')
                .append(StringHelper.getString("")), appPackageName, '\'', '}');
    }
}
