/*
 * Keeps the ad SDK's saved settings in one process-wide object whose volatile fields cache values
 * read from storage. Getters load a field lazily on first use, treating null for strings and -1
 * for ints as "not loaded yet". Most setters skip the write when the new value equals the cached
 * one. Every read and write goes through putInt, putString, putLong, getString2, getInt2 and
 * getLong2, which ask SdkConfig on each call whether to use ProviderStore or the SharedPreferences
 * in preferences, and which swallow any Throwable. Some values are saved as JSON records carrying
 * a write time so stale copies can be rejected, and ConfigEditor batches several string fields
 * into one write.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.component.storage.shared.provider.ProviderStore;
import com.bytedance.sdk.component.utils.EncodeUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.core.SdkSettings;
import com.bytedance.sdk.openadsdk.core.SdkContext;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 开放广告 SDK 配置数据的存储和读取类
 */
public class SdkConfigStore {

    /**
     * String cache fields, where null means not yet read from storage; a getter whose storage
     * default is null reads storage again on every call until a value exists.
     */
    public volatile String zoneId;
    public volatile String hostName;
    public volatile String titleText;
    public volatile String styleSet;
    public volatile String userAgent;
    public volatile String webUrl;
    public volatile String sessionId;
    public volatile String userId;
    /**
     * 编码后存储的userid
     **/
    public volatile String hashedUserId;
    public volatile String bannerId;
    public volatile String deepLink;
    public volatile String keyword;
    public volatile String userTag;
    public volatile String channelId;
    public volatile String customTag;


    /**
     * Int cache fields use -1 as the not-loaded marker; enableFlag and consentFlag hold 1 for true
     * and 2 for false so that -1 stays free for that marker.
     */
    public volatile int jumpType = -1;
    public volatile int jumpFlag = -1;
    public volatile int mediaQuality = -1;
    public volatile int enableFlag = -1;
    public volatile int consentFlag = -1;
    public volatile int retryCount = -1;
    /**
     * Same null-means-unloaded rule as the fields above; headerUrl and versionName are written
     * through putTimedString, so storage holds a JSON record while the field holds the bare
     * string.
     */
    public volatile String appName;
    public volatile String headerUrl;
    public volatile String versionName;
    public volatile String deviceId;
    public volatile String nonPersonalized;
    public volatile String gdprConsent;
    /**
     * Parsed form of the stored array; setAdInfoArray compares its toString output to decide
     * whether anything changed.
     */
    public volatile JSONArray adInfoArray;
    public volatile String templateConfig;


    /**
     * Delegates to Holder, whose static field creates the single instance when Holder is first
     * initialized.
     */
    public static SdkConfigStore getInstance() {
        return SdkConfigStore.Holder.getInstance();
    }

    /**
     * Reads the agent string from SdkSettings, caches it, and stores it as a JSON record tagged
     * with the marker 7012 that getUserAgent checks on later reads; a JSON error leaves the cache
     * set but skips the write.
     */
    private void refreshUserAgent() {
        try {
            userAgent = SdkSettings.getInstance().getUserAgent();
            JSONObject object = new JSONObject();
            object.put(StringHelper.getString(""), 7012);
            object.put(StringHelper.getString(""), userAgent);
            putString(StringHelper.getString(""), object.toString());
        } catch (JSONException e) {

        }
    }

    /**
     * With nothing stored the cache becomes Integer.MIN_VALUE rather than -1, so later calls
     * return MIN_VALUE without reading storage again until setRetryCount changes it.
     */
    public int getRetryCount() {
        if (retryCount == -1) {
            retryCount = getInt2(StringHelper.getString(""), Integer.MIN_VALUE);
        }
        return retryCount;
    }

    /**
     * The first call's defaultValue is what gets cached when nothing is stored, so a later call
     * with a different default still gets the first one.
     */
    public String getCustomTag(String defaultValue) {
        if (customTag == null) {
            customTag = getString2(StringHelper.getString(""), defaultValue);
        }
        return customTag;
    }

    /**
     * Writes straight through, with no cached field and no equality check.
     */
    public void setCacheLimit(int value) {
        putInt(StringHelper.getString(""), value);
    }

    /**
     * An absent value loads as 0 and is cached, so storage is read once unless the stored value
     * itself is -1.
     */
    public int getMediaQuality() {
        if (mediaQuality == -1) {
            mediaQuality = getInt2(StringHelper.getString(""), 0);
        }
        return mediaQuality;
    }

    public String getWebUrl(String defaultValue) {
        if (webUrl == null) {
            webUrl = getString2(StringHelper.getString(""), defaultValue);
        }
        return webUrl;
    }

    /**
     * Same steps as getCachedStringIfFresh: read the raw string, parse it as a JSON record, and
     * return its value only when its timestamp is at most age ms old. Example: timestamp 1000, now
     * 6000, age 5000 gives 5000 <= 5000 and returns the value; age 4999 returns null.
     */
    public String getStringWithinAge(String key, long age) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            String s = getString2(key, "");
            if (TextUtils.isEmpty(s)) {
                return null;
            } else {

                JSONObject jsonObject = new JSONObject(s);
                // getLong throws when the field is missing or not numeric, and the catch below
                // turns that into null.
                long timestamp = jsonObject.getLong(StringHelper.getString(""));
                // A timestamp later than now makes the difference negative, which passes for any
                // non-negative age.
                if (System.currentTimeMillis() - timestamp <= age) {
                    return jsonObject.getString(StringHelper.getString(""));
                }

            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /***SharedPreference操作**/
    public volatile SharedPreferences preferences = PluginDirs.getSharedPreferences(SdkContext.getContext(), StringHelper.getString(""), Context.MODE_PRIVATE);

    /**
     * loadLocalMode is checked on every write, so switching modes at runtime sends later writes to
     * the other store; apply() writes to disk asynchronously, and failures are dropped without
     * notice.
     */
    public void putInt( String key, int value) {
        try {
            if (SdkConfig.getInstance().loadLocalMode()) {
                ProviderStore.putInteger(StringHelper.getString(""), key, value);
            } else {
                SharedPreferences.Editor editor = getPreferences().edit();
                editor.putInt(key, value);
                editor.apply();
            }
        } catch (Throwable e) {

        }
    }

    public  void putString( String key, String value) {
        try {
            if (SdkConfig.getInstance().loadLocalMode()) {
                ProviderStore.putString(StringHelper.getString(""), key, value);
            } else {
                SharedPreferences.Editor editor = getPreferences().edit();
                editor.putString(key, value);
                editor.apply();
            }
        } catch (Throwable e) {

        }
    }

    /**
     * Returns defaultValue both when the key is absent and when the store throws, so callers can't
     * tell the two cases apart.
     */
    public String getString2( String key, String defaultValue) {
        try {
            if (SdkConfig.getInstance().loadLocalMode()) {
                return ProviderStore.getString(StringHelper.getString(""), key, defaultValue);
            } else {
                return getPreferences().getString(key, defaultValue);
            }
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    /**
     * A key saved under another type makes SharedPreferences throw ClassCastException, which
     * reaches the caller as defaultValue.
     */
    public int getInt2( String key, int defaultValue) {
        try {
            if (SdkConfig.getInstance().loadLocalMode()) {
                return ProviderStore.getInt(StringHelper.getString(""), key, defaultValue);
            } else {
                return getPreferences().getInt(key, defaultValue);
            }
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    public long getLong2( String key, long defaultValue) {
        try {
            if (SdkConfig.getInstance().loadLocalMode()) {
                return ProviderStore.getLong(StringHelper.getString(""), key, defaultValue);
            } else {
                return getPreferences().getLong(key, defaultValue);
            }
        } catch (Throwable e) {

            return defaultValue;
        }
    }

    public  void putLong( String key, long value) {
        try {
            if (SdkConfig.getInstance().loadLocalMode()) {
                ProviderStore.putLong(StringHelper.getString(""), key, value);
            } else {
                SharedPreferences.Editor editor = getPreferences().edit();
                editor.putLong(key, value);
                editor.apply();
            }
        } catch (Throwable e) {

        }
    }

    /**
     * Clears only the SharedPreferences file, whatever loadLocalMode says, and leaves every cached
     * field as it was, so getters keep returning the old values in this process.
     */
    public void clear() {
        try {
            SharedPreferences.Editor editor = getPreferences().edit();
            editor.clear();
            editor.apply();
        } catch (Throwable e) {

        }
    }

    /**
     * The default is "", so the cache is non-null after one call and storage is not read again.
     */
    public String getUserTag() {
        if (userTag == null) {
            userTag = getString2(StringHelper.getString(""), "");
        }
        return userTag;
    }

    /**
     * 获取指定key的信息，增加缓存时长，在缓存时长内，返回缓存的内容值，超过时长，返回null
     * @param key
     * @param cacheTime 单位毫秒
     * @return 缓存的内容值，不存在或已过期时为null
     */
    public String getCachedStringIfFresh(String key, long cacheTime) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            String s = getString2(key, "");
            if (TextUtils.isEmpty(s)) {
                return null;
            } else {
                // A plain string that isn't a JSON object throws here and yields null, so values
                // written with putString can't be read through this method.
                JSONObject jsonObject = new JSONObject(s);
                long timestamp = jsonObject.getLong(StringHelper.getString(""));
                // The result turns null once more than cacheTime ms have passed; cacheTime 0
                // accepts only a record written in the same millisecond.
                if (System.currentTimeMillis() - timestamp <= cacheTime) {
                    String value = jsonObject.getString(StringHelper.getString(""));
                    return value;
                }

            }
        } catch (Exception e) {
           return null;
        }
        return null;
    }

    /**
     * Unlike most setters, this writes even when the value hasn't changed.
     */
    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
        putString(StringHelper.getString(""), webUrl);
    }

    public void setUserTag(String userTag) {
        // A null argument skips the comparison, so passing null always sets the cache to null and
        // writes null.
        if (userTag != null && userTag.equals(this.userTag)) {
            return;
        }
        this.userTag = userTag;
        putString(StringHelper.getString(""), userTag);
    }


    public boolean getConsentFlag(boolean defaultValue) {
        if (consentFlag == -1) {
            // The boolean default is mapped to 1 or 2 before the read, so an absent key caches a
            // real answer instead of -1; any stored value other than 1 reads as false.
            consentFlag = getInt2(StringHelper.getString(""), defaultValue ? 1 : 2);
        }
        return consentFlag == 1;
    }

    public void setJumpFlag(int value) {
        // jumpFlag is never loaded from storage here, so the first call in a process writes unless
        // value is -1, which matches the initial marker and returns early.
        if (jumpFlag == value) {
            return;
        }
        jumpFlag = value;
        putInt(StringHelper.getString(""), value);
    }

    public int getJumpType(int defaultValue) {
        if (jumpType == -1) {
            jumpType = getInt2(StringHelper.getString(""), defaultValue);
        }
        return jumpType;
    }

    /**
     * Null input is ignored rather than clearing the stored value.
     */
    public void setHeaderUrl(String headerUrl) {
        if (headerUrl == null) {
            return;
        }
        if (headerUrl.equals(this.headerUrl)) {
            return;
        }
        this.headerUrl = headerUrl;
        // putTimedString drops empty strings, so "" updates the cache but leaves storage
        // unchanged.
        putTimedString(StringHelper.getString(""), headerUrl);
    }

    public String getTemplateConfig() {
        if (templateConfig == null) {
            // The null default means storage is read again on each call while nothing is stored.
            templateConfig = getString2(StringHelper.getString(""), null);
        }
        return templateConfig;
    }

    public void setConsentFlag(boolean consentFlag) {
        // Uses the same 1 or 2 encoding that getConsentFlag decodes.
        int value = consentFlag ? 1 : 2;
        if (this.consentFlag == value) {
            return;
        }
        this.consentFlag = value;
        putInt(StringHelper.getString(""), value);
    }

    public void setMediaQuality(int mediaQuality) {
        if (this.mediaQuality == mediaQuality) {
            return;
        }
        this.mediaQuality = mediaQuality;
        putInt(StringHelper.getString(""), mediaQuality);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    /**
     * Reads storage every time, neither using nor updating the jumpType cache, and returns -1 when
     * the key is absent.
     */
    public int readJumpType() {
        return getInt2(StringHelper.getString(""), -1);
    }

    public String getSessionId() {
        if (sessionId == null) {
            sessionId = getString2(StringHelper.getString(""), "");
        }
        return sessionId;
    }

    /**
     * String.valueOf turns a null key into the text "null" before it is appended to the prefix.
     */
    public String getPrefixedString(String key, String defaultValue) {
        return getString2(StringHelper.getString("").concat(String.valueOf(key)), defaultValue);
    }

    public String getDeepLink(String defaultValue) {
        if (deepLink == null) {
            deepLink = getString2(StringHelper.getString(""), defaultValue);
        }
        return deepLink;
    }

    /**
     * Like the other string setters: null always writes, and an equal non-null value is skipped.
     */
    public void setZoneId(String zoneId) {
        if (zoneId != null && zoneId.equals(this.zoneId)) {
            return;
        }
        this.zoneId = zoneId;
        putString(StringHelper.getString(""), zoneId);
    }

    public String getZoneId() {
        if (zoneId == null) {
            zoneId = getString2(StringHelper.getString(""), "");
        }
        return zoneId;
    }

    /**
     * Wraps value in a JSON object with the current time in ms and the marker 7012; an empty key
     * or value is ignored, so this can't clear an entry.
     */
    public void putTimedString(String key, String value) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringHelper.getString(""), value);
            jsonObject.put(StringHelper.getString(""), System.currentTimeMillis());
            jsonObject.put(StringHelper.getString(""), 7012);
            putString(key, jsonObject.toString());
        } catch (JSONException e) {
            LogUtils.d(e);
        }
    }

    public void setDeepLink(String deepLink) {
        if (deepLink != null && deepLink.equals(this.deepLink)) {
            return;
        }
        this.deepLink = deepLink;
        putString(StringHelper.getString(""), deepLink);
    }

    /**
     * Always writes, with no equality check against the cache.
     */
    public void setEnableFlag(boolean enable) {
        int value = enable ? 1 : 2;
        this.enableFlag = value;
        putInt(StringHelper.getString(""), value);
    }

    /**
     * Same encoding as getConsentFlag: an absent key caches the default as 1 or 2, and only 1
     * reads as true.
     */
    public boolean getEnableFlag(boolean defaultValue) {
        if (enableFlag == -1) {
            enableFlag = getInt2(StringHelper.getString(""), defaultValue ? 1 : 2);
        }
        return enableFlag == 1;
    }

    public void setJumpType(int jumpType) {
        if (jumpType == this.jumpType) {
            return;
        }
        this.jumpType = jumpType;
        putInt(StringHelper.getString(""), jumpType);
    }

    public void setStyleSet(String styleSet) {
        if (styleSet != null && styleSet.equals(this.styleSet)) {
            return;
        }
        this.styleSet = styleSet;
        putString(StringHelper.getString(""), styleSet);
    }

    public String getStyleSet(String defaultValue) {
        if (styleSet == null) {
            styleSet = getString2(StringHelper.getString(""), defaultValue);
        }
        return styleSet;
    }

    public void setSessionId(String sessionId) {
        if (sessionId != null && sessionId.equals(this.sessionId)) {
            return;
        }
        this.sessionId = sessionId;
        putString(StringHelper.getString(""), sessionId);
    }

    public void setKeyword(String keyword) {
        if (keyword != null && keyword.equals(this.keyword)) {
            return;
        }
        this.keyword = keyword;
        putString(StringHelper.getString(""), keyword);
    }

    public String getHostName() {
        if (hostName == null) {
            hostName = getString2(StringHelper.getString(""), null);
        }
        return hostName;
    }

    public String getUserId() {
        if (userId == null) {
            userId = getString2(StringHelper.getString(""), null);
        }
        return userId;
    }

    /**
     * Compares against the cache, which is still -1 before any load, so setRetryCount(-1) on a
     * fresh instance writes nothing.
     */
    public void setRetryCount(int retryCount) {
        if (retryCount == this.retryCount) {
            return;
        }
        this.retryCount = retryCount;
        putInt(StringHelper.getString(""), retryCount);
    }

    public String getHeaderUrl() {
        if (headerUrl == null) {
            headerUrl = getString2(StringHelper.getString(""), null);
        }
        return headerUrl;
    }

    /**
     * Null is ignored; an empty string updates the cache, but putTimedString writes nothing for
     * it.
     */
    public void setVersionName(String versionName) {
        if (versionName == null) {
            return;
        }
        if (versionName.equals(this.versionName)) {
            return;
        }
        this.versionName = versionName;
        putTimedString(StringHelper.getString(""), versionName);
    }

    /**
     * Loads only while the cache is empty; a stored record whose marker isn't 7012 or whose agent
     * text is empty is replaced with a fresh value from SdkSettings. Example: a record with marker
     * 7011 first sets userAgent from its text, then refreshUserAgent overwrites both the cache and
     * storage. A parse error leaves userAgent as it was.
     */
    public String getUserAgent(int age) {
        if (TextUtils.isEmpty(userAgent)) {
            try {
                String s = getString2(StringHelper.getString(""), "");
                if (TextUtils.isEmpty(s)) {
                    refreshUserAgent();

                } else {
                    JSONObject jsonObject = new JSONObject(s);
                    // optInt gives 0 when the marker is missing, which fails the 7012 check and
                    // triggers a refresh.
                    int intMame = jsonObject.optInt(StringHelper.getString(""));
                    userAgent = jsonObject.optString(StringHelper.getString(""));
                    // 版本号不符或内容为空时重新获取
                    if (intMame == 7012 && !TextUtils.isEmpty(userAgent)) {
                    } else {
                        refreshUserAgent();
                    }
                }
            } catch (Exception e) {

            }
        }
        return userAgent;
    }

    public String getAppName() {
        if (appName == null) {
            appName = getString2(StringHelper.getString(""), null);
        }
        return appName;
    }

    public String getChannelId() {
        if (channelId == null) {
            channelId = getString2(StringHelper.getString(""), null);
        }
        return channelId;
    }

    public String getBannerId() {
        if (bannerId == null) {
            bannerId = getString2(StringHelper.getString(""), null);
        }
        return bannerId;
    }

    /**
     * Storage holds the EncodeUtils.encode form written by ConfigEditor.withHashedUserId; it is
     * decoded once here and the plain text is cached.
     */
    public String getHashedUserId() {
        if (hashedUserId == null) {
            hashedUserId = EncodeUtils.decode(getString2(StringHelper.getString(""), null));
        }
        return hashedUserId;
    }

    /**
     * True only for 3 and 4; reads no state.
     */
    public boolean isVideoType(int type) {
        if (type == 3 || type == 4) {
            return true;
        }
        return false;
    }

    /**
     * Null is ignored, so this setter can't clear the stored value.
     */
    public void setNonPersonalized(String nonPersonalized) {
        if (nonPersonalized == null) {
            return;
        }
        if (nonPersonalized.equals(this.nonPersonalized)) {
            return;
        }
        this.nonPersonalized = nonPersonalized;
        putString(StringHelper.getString(""), nonPersonalized);
    }

    public String getKeyword() {
        if (keyword == null) {
            keyword = getString2(StringHelper.getString(""), "");
        }
        return keyword;
    }

    /**
     * Two distinct JSONArray objects with the same text count as unchanged, so no write happens.
     */
    public void setAdInfoArray(JSONArray array) {
        if (array == null) {
            return;
        }

        String s = null;

        if (adInfoArray != null) {
            s = adInfoArray.toString();
        }
        // When adInfoArray is null, s stays null and equals returns false, so the first non-null
        // array is always stored.
        if (array.toString().equals(s)) {
            return;
        }
        // The cache keeps the caller's array object, so later changes the caller makes to it show
        // through getAdInfoArray without being saved.
        this.adInfoArray = array;
        putString(StringHelper.getString(""), array.toString());
    }

    public void setCustomTag(String customTag) {
        if (customTag != null && customTag.equals(this.customTag)) {
            return;
        }
        this.customTag = customTag;
        putString(StringHelper.getString(""), customTag);
    }

    public String getGdprConsent() {
        if (gdprConsent == null) {
            gdprConsent = getString2(StringHelper.getString(""), null);
        }
        return gdprConsent;
    }

    public String getVersionName() {
        if (versionName == null) {
            versionName = getString2(StringHelper.getString(""), null);
        }
        return versionName;
    }

    /**
     * The first call's defaultValue is cached when nothing is stored; ConfigEditor.withDeviceId
     * also sets this field directly.
     */
    public String getDeviceId(String defaultValue) {
        if (deviceId == null) {
            deviceId = getString2(StringHelper.getString(""), defaultValue);
        }
        return deviceId;
    }

    public String getNonPersonalized() {
        if (nonPersonalized == null) {
            nonPersonalized = getString2(StringHelper.getString(""), null);
        }
        return nonPersonalized;
    }

    public String getTitleText() {
        if (titleText == null) {
            titleText = getString2(StringHelper.getString(""), null);
        }
        return titleText;
    }

    /**
     * Badly formed stored text is logged and leaves the cache null, so each later call tries to
     * parse again.
     */
    public JSONArray getAdInfoArray() {
        if (adInfoArray == null) {
            String s = getString2(StringHelper.getString(""), null);
            if (s != null) {
                try {
                    adInfoArray = new JSONArray(s);
                } catch (JSONException e) {
                    LogUtils.d(e);
                }
            }
        }
        return adInfoArray;
    }

    /**
     * Batches field updates: each with method ignores null or unchanged input, sets the
     * singleton's cache field at once, and queues the key and value in pending; nothing reaches
     * storage until commit. Callers chain the with calls, then call commit once.
     */
    public static class ConfigEditor {

        /**
         * Keyed by storage key, so a second change to the same field before commit replaces the
         * earlier queued value.
         */
        public Map<String, Object> pending = new HashMap<>();

        public SdkConfigStore.ConfigEditor withUserId(String userId) {
            if (userId == null) {
                return this;
            }
            if (userId.equals(SdkConfigStore.getInstance().userId)) {
                return this;
            }
            // The cache is set before commit, so readers see the new value even if commit is never
            // called or fails.
            SdkConfigStore.getInstance().userId = userId;
            pending.put(StringHelper.getString(""), userId);
            return this;
        }

        public SdkConfigStore.ConfigEditor withBannerId(String bannerId) {
            if (bannerId == null) {
                return this;
            }
            if (bannerId.equals(SdkConfigStore.getInstance().bannerId)) {
                return this;
            }
            SdkConfigStore.getInstance().bannerId = bannerId;
            pending.put(StringHelper.getString(""), bannerId);
            return this;
        }

        public SdkConfigStore.ConfigEditor withChannelId(String channelId) {
            if (channelId == null) {
                return this;
            }
            if (channelId.equals(SdkConfigStore.getInstance().channelId)) {
                return this;
            }
            SdkConfigStore.getInstance().channelId = channelId;
            pending.put(StringHelper.getString(""), channelId);
            return this;
        }

        public SdkConfigStore.ConfigEditor withDeviceId(String deviceId) {
            if (deviceId == null) {
                return this;
            }
            if (deviceId.equals(SdkConfigStore.getInstance().deviceId)) {
                return this;
            }
            SdkConfigStore.getInstance().deviceId = deviceId;
            pending.put(StringHelper.getString(""), deviceId);
            return this;
        }

        /**
         * Chooses the store once for the whole batch, and values of any type other than Boolean,
         * Long, Float, Integer or String are skipped without notice. pending isn't cleared
         * afterwards, so a second commit writes the same entries again.
         */
        public void commit() {
            try {
                if (SdkConfig.getInstance().loadLocalMode()) {
                    String namespace = StringHelper.getString("");
                    for (Map.Entry<String, Object> kv : pending.entrySet()) {
                        final String key = kv.getKey();
                        final Object value = kv.getValue();
                        if (value instanceof Boolean)
                            ProviderStore.putBoolean(namespace, key, (Boolean) value);
                        else if (value instanceof Long)
                            ProviderStore.putLong(namespace, key, (Long) value);
                        else if (value instanceof Float)
                            ProviderStore.putFloat(namespace, key, (Float) value);
                        else if (value instanceof Integer)
                            ProviderStore.putInteger(namespace, key, (Integer) value);
                        else if (value instanceof String)
                            ProviderStore.putString(namespace, key, (String) value);
                    }


                } else {
                    // One editor collects every pending entry so the batch is applied in a single
                    // apply call.
                    SharedPreferences.Editor editor = SdkConfigStore.getInstance().getPreferences().edit();
                    for (Map.Entry<String, Object> kv : pending.entrySet()) {
                        final String key = kv.getKey();
                        final Object value = kv.getValue();
                        if (value instanceof Boolean)
                            editor.putBoolean(key, (Boolean) value);
                        else if (value instanceof Long)
                            editor.putLong(key, (Long) value);
                        else if (value instanceof Float)
                            editor.putFloat(key, (Float) value);
                        else if (value instanceof Integer)
                            editor.putInt(key, (Integer) value);
                        else if (value instanceof String)
                            editor.putString(key, (String) value);
                    }
                    editor.apply();
                }

            } catch (Exception e) {
                LogUtils.d(e);
            }
        }

        public SdkConfigStore.ConfigEditor withHostName(String hostName) {
            if (hostName == null) {
                return this;
            }
            if (hostName.equals(SdkConfigStore.getInstance().hostName)) {
                return this;
            }
            SdkConfigStore.getInstance().hostName = hostName;
            pending.put(StringHelper.getString(""), hostName);
            return this;
        }

        public SdkConfigStore.ConfigEditor withAppName(String appName) {
            if (appName == null) {
                return this;
            }
            if (appName.equals(SdkConfigStore.getInstance().appName)) {
                return this;
            }
            SdkConfigStore.getInstance().appName = appName;
            pending.put(StringHelper.getString(""), appName);
            return this;
        }

        public SdkConfigStore.ConfigEditor withHashedUserId(String hashedUserId) {
            if (hashedUserId == null) {
                return this;
            }
            if (hashedUserId.equals(SdkConfigStore.getInstance().hashedUserId)) {
                return this;
            }
            SdkConfigStore.getInstance().hashedUserId = hashedUserId;
            // The cache holds the plain text while storage gets EncodeUtils.encode of it;
            // getHashedUserId reverses this with decode.
            pending.put(StringHelper.getString(""), EncodeUtils.encode(hashedUserId));
            return this;
        }

        public SdkConfigStore.ConfigEditor withTitleText(String titleText) {
            if (titleText == null) {
                return this;
            }
            if (titleText.equals(SdkConfigStore.getInstance().titleText)) {
                return this;
            }
            SdkConfigStore.getInstance().titleText = titleText;
            pending.put(StringHelper.getString(""), titleText);
            return this;
        }

        public SdkConfigStore.ConfigEditor withGdprConsent(String gdprConsent) {
            if (gdprConsent == null) {
                return this;
            }
            if (gdprConsent.equals(SdkConfigStore.getInstance().gdprConsent)) {
                return this;
            }
            SdkConfigStore.getInstance().gdprConsent = gdprConsent;
            pending.put(StringHelper.getString(""), gdprConsent);
            return this;
        }

        public SdkConfigStore.ConfigEditor withTemplateConfig(String templateConfig) {
            if (templateConfig == null) {
                return this;
            }
            if (templateConfig.equals(SdkConfigStore.getInstance().templateConfig)) {
                return this;
            }
            SdkConfigStore.getInstance().templateConfig = templateConfig;
            pending.put(StringHelper.getString(""), templateConfig);
            return this;
        }

    }

    /**
     * The JVM runs the static initializer of instance once, when Holder is first used.
     */
    public static class Holder {
        public static SdkConfigStore instance = new SdkConfigStore();

        public static SdkConfigStore getInstance() {
            return instance;
        }
    }

    // Members that callers use and this piece lacks: plain values.
    public java.lang.String getString(java.lang.String p0, java.lang.Object p1) { return null; }
    // (end of added members)
}
