package com.bytedance.sdk.openadsdk.core.settings2;

import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.limit.DailyCounter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 频次控制类
 * 用于管理广告的显示频次控制策略
 */
public class FrequencyConfig3 {

    /**
     * 展示次数
     */
    public int showCount;

    /**
     * 上次展示时间
     */
    public long lastTime;

    /**
     * 频次时间间隔限制
     */
    public int interval;

    /**
     * 是否开启频次控制
     */
    public boolean enabled;

    /**
     * 从 JSON 对象创建 FrequencyConfig3 实例
     *
     * @param json 包含频次配置的 JSON 对象
     * @return 创建的 FrequencyConfig3 实例,如果输入为 null 则返回 null
     */
    public static FrequencyConfig3 fromJson(JSONObject json) {
        // 如果输入的 JSON 对象为 null,则返回 null
        if (json == null) {
            return null;
        }

        // 创建新的 FrequencyConfig3 实例
        FrequencyConfig3 config = new FrequencyConfig3();

        // 从 JSON 中读取并设置基本属性
        config.showCount = json.optInt(StringHelper.getString(""), 0);
        config.lastTime = json.optLong(StringHelper.getString(""), 0);
        config.interval = json.optInt(StringHelper.getString(""), 0);
        config.enabled = json.optBoolean(StringHelper.getString(""), false);

        return config;
    }

    /**
     * 判断广告是否被限制展示
     *
     * @param adModel 广告数据模型
     * @return 如果广告被限制展示则返回 true,否则返回 false
     */
    public static boolean isLimited(AdModel adModel) {
        // 检查广告模型是否为 null
        if (adModel == null) {
            return false;
        }

        // 获取频次控制配置
        FrequencyConfig3 config = adModel.getFrequencyControl();
        if (config == null) {
            return false;
        }

        // 判断是否达到限制条件（展示次数为 1）
        return config.getShowCount() == 1;
    }

    /**
     * 判断广告列表中是否混合了不同的显示比例
     *
     * @param adModels 广告数据模型列表
     * @return 如果广告列表没有同时包含全屏和非全屏广告则返回 true,否则返回 false
     */
    public static boolean isMixedRatio(List<AdModel> adModels) {
        boolean hasFullScreen = false;
        boolean hasNonFullScreen = false;

        for (AdModel adModel : adModels) {
            if (adModel.getDisplayPercent() == 100) {
                hasFullScreen = true;
            } else {
                hasNonFullScreen = true;
            }
        }
        return !hasFullScreen || !hasNonFullScreen;
    }

    /**
     * 判断广告是否应该展示
     *
     * @param adModel 广告数据模型
     * @return 如果广告应该展示则返回 true,否则返回 false
     */
    public static boolean shouldShow(AdModel adModel) {
        // 按广告类型判断开关
        if (!SdkContext.getSettings().isAdTypeEnabled(String.valueOf(AppEnvUtils.getAdTypeCode(adModel)))) {
            return false;
        }
        // 获取频控
        if (!isLimited(adModel)) {
            return false;
        }
        // 当日展示次数达到上限时不再展示
        if (DailyCounter.isLimitReached(String.valueOf(AppEnvUtils.getAdTypeCode(adModel)))) {
            return false;
        }
        return true;
    }

    public int getInterval() {
        return interval;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public long getLastTime() {
        return lastTime;
    }

    /**
     * 将 FrequencyConfig3 实例转换为 JSON 对象
     *
     * @param json 要将数据写入的 JSON 对象
     */
    public void toJson(JSONObject json) {
        try {
            json.put(StringHelper.getString(""), showCount);
            json.put(StringHelper.getString(""), lastTime);
            json.put(StringHelper.getString(""), interval);
            json.put(StringHelper.getString(""), enabled);
        } catch (JSONException e) {
            // 忽略 JSON 异常
        }
    }
}
