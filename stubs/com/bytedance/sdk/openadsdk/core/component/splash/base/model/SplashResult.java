// Stand-in for the ad SDK's splash load result: its status, code and message, how long it took and whether it is running.
package com.bytedance.sdk.openadsdk.core.component.splash.base.model;

import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

public class SplashResult {
    public int statusCode;
    public int code;
    public String message;
    public long duration;
    public boolean requesting;
    public String codeId;
    public AdModel adModel;
    public boolean loading;

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setRequesting(boolean requesting) {
        this.requesting = requesting;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public void setAdModel(AdModel adModel) {
        this.adModel = adModel;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
