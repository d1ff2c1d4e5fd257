/*
 * Builds the payload for one report event. Callers get an instance from create() or a subclass and
 * chain setters, each of which returns the instance typed as T. They then call toJson, which
 * copies the fields that are set under keys taken from StringHelper, adds SDK, OS and
 * device-status values, and nests the object from buildDeviceInfo. The constructor presets the SDK
 * version, a timestamp in whole seconds, and zero scene and position, so those values appear
 * unless a setter replaces them. Fields are public and unsynchronized, so one instance should be
 * filled and serialized on one thread.
 */
package com.bytedance.sdk.openadsdk.core.jh.report;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.DeviceUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.config.JsonInfoHelper;
import com.bytedance.sdk.openadsdk.core.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSettings;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.appenv.AppLogHelper;
import com.bytedance.sdk.openadsdk.core.appenv.DeviceInfoCollector;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 上报参数
 */
public class ReportParams<T extends ReportParams> implements EventRequest {

    /**
     * Written by toJson on every call, even when it is zero; every other field except the name
     * fallback is skipped when unset.
     */
    public int position;
    /**
     * Seconds since the epoch; toJson writes it only when it is greater than zero.
     */
    public long timestamp;
    /**
     * Written only when greater than zero, so the default 0 never appears in the JSON.
     */
    public int scene;
    public String type;
    public String subtitle;
    public String category;
    public String detail;
    public String label;
    public String extra;
    public String title;
    /**
     * Has no setter here, so it reaches toJson only through direct assignment to the public field.
     */
    public String description;
    public String slotId;
    public String sdkVersion;
    public String source;
    /**
     * Has no setter here; when it is empty, toJson writes the app version name under the same key.
     */
    public String name;

    public ReportParams() {
        this.sdkVersion = SdkConfig.VERSION_NAME;
        // Integer division truncates milliseconds, e.g. 1700000000123 ms becomes 1700000000 s.
        this.timestamp = System.currentTimeMillis() / 1000L;
        this.scene = 0;
        this.position = 0;
    }

    /**
     * Returns the base type bound to itself, so the chained setters return plain ReportParams.
     */
    public static ReportParams<ReportParams> create() {
        return new ReportParams<>();
    }

    /**
     * Unchecked cast that holds only when T is the runtime class, as in class X extends
     * ReportParams<X>. With any other binding, the mismatch surfaces as a ClassCastException where
     * the caller uses the result as T.
     */
    private T self() {
        return (T) this;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getDetail() {
        return detail;
    }

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCategory() {
        return category;
    }

    public String getSource() {
        return source;
    }

    public int getPosition() {
        return position;
    }

    public int getScene() {
        return scene;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getExtra() {
        return extra;
    }

    /**
     * Each setter stores its argument and returns self(), so calls can be chained while keeping
     * the subclass type.
     */
    public T setLabel(String label) {
        this.label = label;
        return self();
    }

    public T setTimestamp(long time) {
        this.timestamp = time;
        return self();
    }

    public T setPosition(int position) {
        this.position = position;
        return self();
    }

    public T setScene(int scene) {
        this.scene = scene;
        return self();
    }

    public T setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return self();
    }

    public T setCategory(String category) {
        this.category = category;
        return self();
    }

    public T setTitle(String title) {
        this.title = title;
        return self();
    }

    public T setType(String type) {
        this.type = type;
        return self();
    }

    public T setExtra(String extra) {
        this.extra = extra;
        return self();
    }

    public T setSource(String source) {
        this.source = source;
        return self();
    }

    public T setDetail(String detail) {
        this.detail = detail;
        return self();
    }

    public T setSlotId(String slotId) {
        this.slotId = slotId;
        return self();
    }

    /**
     * Collects the device and app identity values into one object: a constant 1, the user id
     * through JsonInfoHelper, device id, hardware and system info, manufacturer, package name,
     * user agent, the settings device parameter and the IPv4 address. Any exception is swallowed,
     * so the caller gets whatever entries were put before the failure.
     */
    private JSONObject buildDeviceInfo() {
        JSONObject deviceJson = new JSONObject();
        try {
            deviceJson.put(StringHelper.getString(""), 1);
            JsonInfoHelper.putUserId(deviceJson);
            deviceJson.put(StringHelper.getString(""), AppLogHelper.getDeviceId(false));
            deviceJson.put(StringHelper.getString(""), DeviceInfo.getHardwareInfo());
            deviceJson.put(StringHelper.getString(""), DeviceInfo.getSystemInfo());
            deviceJson.put(StringHelper.getString(""), Build.MANUFACTURER);
            deviceJson.put(StringHelper.getString(""), AppEnvUtils.getPackageName2());
            deviceJson.put(StringHelper.getString(""), AppEnvUtils.getUserAgentOrLoad());
            deviceJson.put(StringHelper.getString(""), SdkSettings.getInstance().getDeviceParam());
            deviceJson.put(StringHelper.getString(""), DeviceInfoCollector.getIpv4Address());
        } catch (Exception e) {
        }
        return deviceJson;
    }

    @Override
    public JSONObject toJson() {
        // A single failing put in the try below aborts the remaining puts. Entries already added
        // stay in the object.
        JSONObject object = new JSONObject();
        try {
            if (!TextUtils.isEmpty(getType())) {
                object.put(StringHelper.getString(""), getType());
            }
            if (!TextUtils.isEmpty(getLabel())) {
                object.put(StringHelper.getString(""), getLabel());
            }
            if (!TextUtils.isEmpty(getSlotId())) {
                object.put(StringHelper.getString(""), getSlotId());
            }
            if (!TextUtils.isEmpty(getSdkVersion())) {
                object.put(StringHelper.getString(""), getSdkVersion());
            }
            // The name falls back to AppEnvUtils.getAppVersionName, so this key is always present
            // unless that put fails.
            if (!TextUtils.isEmpty(getName())) {
                object.put(StringHelper.getString(""), getName());
            } else {
                object.put(StringHelper.getString(""), AppEnvUtils.getAppVersionName());
            }
            if (getTimestamp() > 0) {
                object.put(StringHelper.getString(""), getTimestamp());
            }
            if (getScene() > 0) {
                object.put(StringHelper.getString(""), getScene());
            }
            if (!TextUtils.isEmpty(getSource())) {
                object.put(StringHelper.getString(""), getSource());
            }
            object.put(StringHelper.getString(""), getPosition());
            if (!TextUtils.isEmpty(getExtra())) {
                object.put(StringHelper.getString(""), getExtra());
            }
            if (!TextUtils.isEmpty(getCategory())) {
                object.put(StringHelper.getString(""), getCategory());
            }
            if (!TextUtils.isEmpty(getDescription())) {
                object.put(StringHelper.getString(""), getDescription());
            }
            if (!TextUtils.isEmpty(getDetail())) {
                object.put(StringHelper.getString(""), getDetail());
            }
            if (!TextUtils.isEmpty(getSubtitle())) {
                object.put(StringHelper.getString(""), getSubtitle());
            }
            // Comes from the global SdkSettings2 rather than this instance, so every report
            // carries the same value.
            if (!TextUtils.isEmpty(SdkSettings2.getInstance().getExtraParam())) {
                object.put(StringHelper.getString(""), SdkSettings2.getInstance().getExtraParam());
            }
            if (!TextUtils.isEmpty(getTitle())) {
                object.put(StringHelper.getString(""), getTitle());
            }
            // These four entries are added on every call, whatever fields were set.
            object.put(StringHelper.getString(""), StringHelper.getString(""));
            object.put(StringHelper.getString(""), SdkConfig.getSdkInfo());
            object.put(StringHelper.getString(""), Build.VERSION.SDK_INT);
            object.put(StringHelper.getString(""), DeviceUtils.getDeviceStatus(SdkContext.getContext()));
        } catch (Exception e) {
            LogUtils.logException(e);
        }

        // Runs in its own try, so the device info is still attached when the block above stopped
        // early.
        try {
            object.put(StringHelper.getString(""), buildDeviceInfo());
        } catch (Throwable t) {
            // Ignore
        }

        return object;
    }
}
