/*
 * Parses a single switch state from JSON and returns it for an ad after range checks and a
 * settings-based override. It also derives a landscape flag from an ad's video resolution.
 * getSwitchState reads the config through getSwitchConfig and returns 0 for a missing config or a
 * state outside 0 to 1.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.media.VideoInfo;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 开关配置类
 * 用于管理广告的开关状态
 */
public class SwitchConfig {

    /**
     * 开关状态，有效值为 0 或 1
     */
    public int switchState = 0;

    /**
     * 构造方法
     *
     * @param json JSON对象,包含开关状态配置
     */
    public SwitchConfig(JSONObject json) {
        if (json == null) {
            return;
        }
        this.switchState = json.optInt(StringHelper.getString(""), 0);
    }

    /**
     * 获取开关状态，内部做兜底
     *
     * @param adm 广告数据模型
     * @return 开关状态
     */
    public static int getSwitchState(AdModel adm) {
        // 获取开关配置
        SwitchConfig config = getSwitchConfig(adm);

        // 如果没有配置，返回默认值0
        if (config == null) {
            return 0;
        }

        // 检查开关状态是否在有效范围内
        int switchState = config.switchState;
        if (switchState < 0 || switchState > 1) {
            return 0;
        }

        // Even a stored 0 becomes 1 when the SDK settings hold an empty config value and the ad is
        // not interactive. For example, state 0 with an empty settings value and a non-interactive
        // ad returns 1.
        if (TextUtils.isEmpty(SdkContext.getSettings().getConfigValue()) && !AdExtra.isInteractiveAd(adm)) {
            return 1;
        }

        // 返回开关状态
        return config.switchState;
    }

    /**
     * 获取视频分辨率标志
     *
     * @param adModel 广告数据模型
     * @param type    视频类型
     * @return 分辨率标志（1表示宽度大于高度，0表示宽度小于等于高度）
     */
    public static int getVideoFlag(AdModel adModel, int type) {
        // 复制视频信息并获取分辨率
        VideoInfo copyInfo = VideoPlayInfo.copyVideoInfo(adModel, type);
        String resolution = null;
        if (copyInfo != null) {
            resolution = copyInfo.getResolution();
        }
        // Only the parsing is guarded; copyVideoInfo runs before the try, so its exceptions still
        // propagate.
        try {
            // 检查分辨率是否为空
            if (TextUtils.isEmpty(resolution)) {
                return 0;
            } else {
                // 拆分并解析宽度和高度
                String[] split = resolution.split(StringHelper.getString(""));
                if (split.length < 2) {
                    return 0;
                }
                // 比较宽度和高度
                if (Integer.parseInt(split[0]) > Integer.parseInt(split[1])) {
                    return 1;
                } else {
                    return 0;
                }
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 获取开关配置
     *
     * @param adm 广告数据模型
     * @return 开关配置对象
     */
    public static SwitchConfig getSwitchConfig(AdModel adm) {
        if (adm == null) {
            return null;
        }

        SwitchConfig config = adm.getSwitchConfig();

        return config;

    }

    /**
     * 将配置转换为JSON对象
     *
     * @param json 要填充的JSON对象
     */
    public void toJson(JSONObject json) {
        try {
            json.put(StringHelper.getString(""), switchState);
        } catch (JSONException e) {
            // 处理JSON异常
            LogUtils.logError(e);
        }
    }
}
