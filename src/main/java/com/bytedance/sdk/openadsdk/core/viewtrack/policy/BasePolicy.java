/*
 * Shared helpers for the tracking policies: grouping state codes into two types, reading interval
 * and delay values from remote settings, and writing results back to the manager singleton.
 */
package com.bytedance.sdk.openadsdk.core.viewtrack.policy;

import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.viewtrack.ViewTrackManager;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 策略基类
 */
public abstract class BasePolicy {

    public boolean isPrimaryType(int type) {
        return type == 0 || type == 1;
    }

    public boolean isSecondaryType(int type) {
        return type == 2 || type == 3;
    }

    /**
     * 获取指定类型的间隔时间（毫秒）
     */
    public int getIntervalMillis(int type) {
        // States 0 and 1 read one interval key, and states 2 and 3 read another. A missing key
        // gives 0, while missing settings or any other type give -1. Values above one day are
        // capped at 86,400,000.
        JSONObject config = SdkContext.getSettings().getSettingsJson();
        int interval = -1;
        if (config != null) {
            if (isPrimaryType(type)) {
                interval = config.optInt(StringHelper.getString(""), 0);
            } else if (isSecondaryType(type)) {
                interval = config.optInt(StringHelper.getString(""), 0);
            }
        }
        return interval > 86400000 ? 86400000 : interval;
    }

    /**
     * 获取默认延迟时间（毫秒）
     */
    public int getDefaultDelay(JSONObject config) {
        // Falls back to 200 ms when the settings or the key are absent.
        if (config != null) {
            return config.optInt(StringHelper.getString(""), 200);
        }
        return 200;
    }

    /**
     * 保存状态信息
     *
     * @param state      新状态
     * @param reportTime 上报时间
     * @param checkTime  本地检查时间
     */
    public void saveState(int state, long reportTime, long checkTime) {
        ViewTrackManager singleton = ViewTrackManager.getInstance();
        // The state is set before the times.
        singleton.setState(state);
        singleton.setTimes(reportTime, checkTime);
    }
}
