/*
 * Process-wide holder of a tracking state code and two timestamps that the policy classes update.
 * resolveState lazily initialises the state from the config store cache, falling back to whether
 * remote settings exist. applyPolicy matches the device's manufacturer or brand against two lists
 * in the settings JSON. It hands the current state to the first matching policy, or sets state 1
 * when neither list matches. The policies write back through setState and setTimes.
 */
package com.bytedance.sdk.openadsdk.core.viewtrack;

import android.os.Build;

import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.config.SdkConfigStore;
import com.bytedance.sdk.openadsdk.core.viewtrack.policy.HandlerPolicy;
import com.bytedance.sdk.openadsdk.core.viewtrack.policy.TaskPolicy;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 状态管理器
 * <p>
 * 根据远程配置与设备匹配结果选择策略，并保存当前状态与时间记录。
 */
public class ViewTrackManager {

    /**
     * -1 means not yet resolved. The fields are volatile because the policies update them from
     * handler and executor threads.
     */
    public volatile int state = -1;
    public volatile long lastReportTime = 0;
    public volatile long lastCheckTime = 0;

    public static ViewTrackManager instance = new ViewTrackManager();

    public static ViewTrackManager getInstance() {
        return instance;
    }

    /**
     * 解析当前状态，会考虑本地缓存、设置和设备信息
     *
     * @return 当前状态码，未启用时返回 0
     */
    public int resolveState() {
        SdkSettings2 sdkSettings2 = SdkSettings2.getInstance();
        if (!sdkSettings2.isEnabled()) {
            return 0;
        }
        // Only the first call made while the feature is enabled reads the cache; later calls
        // return the stored value.
        if (state == -1) {
            SdkConfigStore cacheManager = SdkConfigStore.getInstance();
            int cacheLimit = cacheManager.readJumpType();
            if (cacheLimit == -1) {
                // When nothing is cached, the state is 1 if there are no settings and 2 if there
                // are. For example, with settings present and nothing cached, the state becomes 2.
                cacheLimit = SdkContext.getSettings().getSettingsJson() == null ? 1 : 2;
            }
            // Assigned directly rather than through setState, so this initial value is not written
            // back to the store.
            state = cacheLimit;
        }
        return state;
    }

    public long getLastReportTime() {
        return lastReportTime;
    }

    public long getLastCheckTime() {
        return lastCheckTime;
    }

    public boolean isEnabled() {
        // True only for states 0 and 3; the unresolved value -1 counts as false.
        return (state == 0 || state == 3);
    }

    /**
     * 根据设备匹配结果选择并应用策略
     */
    public void applyPolicy() {
        JSONObject jumpSettings = SdkContext.getSettings().getSettingsJson();
        // Without settings, both list checks return false, so the method falls through to state 1
        // anyway.
        if (jumpSettings == null) state = 1;
        // The first list takes precedence, so a device that appears in both lists gets only
        // TaskPolicy.
        if (isInDeviceList(jumpSettings)) {
            new TaskPolicy().scheduleTrack(jumpSettings, state);
            return;
        }
        if (isInDeviceListAlt(jumpSettings)) {
            new HandlerPolicy().scheduleTrack(jumpSettings, state);
            return;
        }
        state = 1;
    }

    public void setState(int state2) {
        // Writes to the store only when the value changes, so repeated calls with the same value
        // skip storage.
        if (state != state2) {
            SdkConfigStore manager = SdkConfigStore.getInstance();
            manager.setCacheLimit(state2);
        }
        state = state2;
    }

    public void setTimes(long reportTime, long checkTime) {
        this.lastReportTime = reportTime;
        this.lastCheckTime = checkTime;
    }

    /**
     * 判断当前设备是否命中配置中的设备列表
     *
     * @param setting 远程配置 JSON
     */
    public boolean isInDeviceList(JSONObject setting) {
        if (setting == null) return false;
        JSONArray arr = setting.optJSONArray(StringHelper.getString(""));
        if (arr == null || arr.length() == 0) return false;
        // Returns true on the first entry that matches this device.
        for (int i = 0; i < arr.length(); i++) {
            if (matchesDevice(arr.optString(i))) return true;
        }
        return false;
    }

    /**
     * Uses the same matching as isInDeviceList, applied to a second list key.
     */
    public boolean isInDeviceListAlt(JSONObject setting) {
        if (setting == null) return false;
        JSONArray arr = setting.optJSONArray(StringHelper.getString(""));
        if (arr == null || arr.length() == 0) return false;
        for (int i = 0; i < arr.length(); i++) {
            if (matchesDevice(arr.optString(i))) return true;
        }
        return false;
    }

    /**
     * 判断当前设备是否匹配指定设备标识
     *
     * @param deviceInfo 设备标识（品牌或厂商）
     */
    public boolean matchesDevice(String deviceInfo) {
        String manufacturer = Build.MANUFACTURER;
        String brand = Build.BRAND;
        // The comparison ignores case, and an entry may match either field. A device whose
        // manufacturer and brand are both null never matches.
        if (manufacturer != null && brand != null) {
            return manufacturer.equalsIgnoreCase(deviceInfo) || brand.equalsIgnoreCase(deviceInfo);
        } else if (manufacturer != null) {
            return manufacturer.equalsIgnoreCase(deviceInfo);
        } else if (brand != null) {
            return brand.equalsIgnoreCase(deviceInfo);
        }
        return false;
    }
}
