/*
 * Fetches the egid and device id from the KWEGIDDFP fingerprint library and caches them in fields
 * backed by SpHelper storage. init keeps the context and starts an asynchronous request. Its
 * success callback first wipes the cached ids if the stored app tag changed, then saves the
 * returned device id. The getters load lazily from storage whenever a field is empty or zero. The
 * setters persist only after init has set mContext, so calls made before init are ignored.
 */
package com.kwad.components.core.device;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.components.ComponentBase;
import com.kwad.sdk.components.DeviceIdProvider;
import com.kwad.sdk.core.config.AppConfigManager;
import com.kwad.sdk.core.config.DefaultConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.sign.CryptoHandler;
import com.kwad.sdk.core.sign.SignatureHandler;
import com.kwad.sdk.utils.ObjectUtils;
import com.kwad.sdk.utils.SpHelper;
import com.kwad.sdk.utils.StorageUtils2;
import com.velbeno.kuaishou.addfp.KWEGIDDFP;
import com.velbeno.kuaishou.addfp.ResponseDfpCallback;

import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public final class DeviceIdComponent extends ComponentBase implements DeviceIdProvider {
    /**
     * Cached egid; empty means it has not been loaded yet or was cleared.
     */
    public String egid;
    /**
     * Expiry in epoch milliseconds, compared with System.currentTimeMillis(); 0 means it has not
     * been loaded.
     */
    public long egidExpireTime;
    public String deviceId;
    /**
     * Null until init runs; every persisting method skips its work while this is null.
     */
    public Context mContext;

    @Override
    public final Class getComponentsType() {
        return DeviceIdProvider.class;
    }

    @Override
    public final void init(Context context) {
        try {
            this.mContext = context;
            requestEgid(context);
        } catch (Throwable th) {
            Logger2.e(StringHelper.getString(""), StringHelper.getString("") + th);
        }
    }

    @Override
    public final int priority() {
        return -200;
    }

    // Returns an empty id while a cached egid is still valid
    @Override
    public final String resolveDeviceId() {
        // Example: if the egid check is enabled, the stored expiry is 5000 ms ahead of now and an
        // egid exists, the caller gets ""; an expired time, an empty egid or a disabled check
        // falls through to the device id.
        if (!AppConfigManager.isEgidCheckDisabled() && System.currentTimeMillis() < getEgidExpireTime() && !TextUtils.isEmpty(getEgid())) {
            return "";
        }
        return getDeviceId();
    }

    @Override
    public final void setEgid2(String egid) {
        // Skipping an unchanged value avoids rewriting storage and calling into the library again;
        // the field is set before the writes, so it keeps the new value even if a later step
        // throws.
        if (this.mContext != null && !ObjectUtils.isNullString(egid) && !ObjectUtils.isEquals(getEgid(), egid)) {
            try {
                this.egid = egid;
                SpHelper.saveEgid(this.mContext, egid);
                KWEGIDDFP.instance().setEgid(this.mContext, egid);
            } catch (Throwable th) {
                Logger2.e(StringHelper.getString(""), StringHelper.getString("") + th);
            }
        }
    }

    @Override
    public final CryptoHandler createParamProvider() {
        return new SignatureHandler();
    }

    @Override
    public final void setEgidExpireTime(long expireTime) {
        // Only positive times are accepted because getEgidExpireTime treats 0 as "not loaded" and
        // would reload from storage.
        if (this.mContext != null && expireTime > 0 && expireTime != getEgidExpireTime()) {
            this.egidExpireTime = expireTime;
            SpHelper.saveEgidExpireTime(this.mContext, expireTime);
        }
    }

    private void requestEgid(Context context) {
        Logger2.i(StringHelper.getString(""), StringHelper.getString(""));
        try {
            JSONObject jSONObject = new JSONObject();
            // The policy JSON gets one key set to 0, plus a second key set to 1 only when
            // egidPolicySwitch is enabled; a failure here is logged and the egid request below
            // still runs.
            jSONObject.put(StringHelper.getString(""), 0);
            if (AppConfigManager.isEnabled(DefaultConfig.egidPolicySwitch)) {
                jSONObject.put(StringHelper.getString(""), 1);
            }
            KWEGIDDFP.handlePolicy(jSONObject);
        } catch (Throwable th) {
            Logger2.printStackTrace(th);
        }
        // The result arrives later through the callback, so the ids stay at their stored values
        // until onSuccess runs.
        KWEGIDDFP.instance().getEGidByCallback(context, false, new ResponseDfpCallback() {
            @Override // com.velbeno.kuaishou.addfp.ResponseDfpCallback
            public final void onFailed(int code, String message) {
                Logger2.e(StringHelper.getString(""), StringHelper.getString("") + code + StringHelper.getString("") + message);
            }

            @Override // com.velbeno.kuaishou.addfp.ResponseDfpCallback
            public final void onSuccess(String egid, String deviceId) {
                String tag = StringHelper.getString("");
                UiStringHelper.logStringKwad(new StringBuilder(StringHelper.getString("")), deviceId, tag);
                // Clearing must come before saving; in the other order, a changed app tag would
                // wipe the device id that was just received.
                DeviceIdComponent.resetEgidIfChanged(DeviceIdComponent.this);
                DeviceIdComponent.applyDeviceId(DeviceIdComponent.this, deviceId);
            }
        });
    }

    /**
     * Static bridge that lets the anonymous callback reach the private save method.
     */
    public static void applyDeviceId(DeviceIdComponent deviceIdComponent, String deviceId) {
        deviceIdComponent.saveDeviceId(deviceId);
    }

    private void saveDeviceId(String deviceId) {
        if (this.mContext != null && !ObjectUtils.isNullString(deviceId) && !ObjectUtils.isEquals(getDeviceId(), deviceId)) {
            this.deviceId = deviceId;
            SpHelper.saveDeviceId(this.mContext, deviceId);
        }
    }

    public static void resetEgidIfChanged(DeviceIdComponent deviceIdComponent) {
        deviceIdComponent.clearIfAppChanged();
    }

    // Clears the cached ids when the stored app tag no longer matches the current one
    private void clearIfAppChanged() {
        String savedTag = SpHelper.getSavedAppTag(this.mContext);
        String currentTag = StorageUtils2.getAppTag();
        // On the first run no tag is stored, so the current tag is recorded and nothing is
        // cleared.
        if (TextUtils.isEmpty(savedTag)) {
            SpHelper.saveAppTag(this.mContext, currentTag);
        } else if (!TextUtils.equals(savedTag, currentTag)) {
            // Example: stored tag "A" and current tag "B" wipe all three ids in memory and in
            // storage, then store "B", so the wipe happens once for each change.
            this.egid = "";
            this.egidExpireTime = 0L;
            this.deviceId = "";
            SpHelper.saveEgid(this.mContext, "");
            SpHelper.saveEgidExpireTime(this.mContext, this.egidExpireTime);
            SpHelper.saveDeviceId(this.mContext, this.deviceId);
            SpHelper.saveAppTag(this.mContext, currentTag);
        }
    }

    private String getEgid() {
        // An empty field reloads from storage on every call, which includes the state right after
        // clearIfAppChanged.
        if (TextUtils.isEmpty(this.egid)) {
            this.egid = SpHelper.getEgid(this.mContext);
        }
        return this.egid;
    }

    private long getEgidExpireTime() {
        if (this.egidExpireTime == 0) {
            this.egidExpireTime = SpHelper.getEgidExpireTime(this.mContext);
        }
        return this.egidExpireTime;
    }

    private String getDeviceId() {
        if (TextUtils.isEmpty(this.deviceId)) {
            this.deviceId = SpHelper.getDeviceId(this.mContext);
        }
        return this.deviceId;
    }
}
