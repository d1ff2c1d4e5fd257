/*
 * Single shared statistics cache whose memory layer is a ConcurrentHashMap. Its constructor fills
 * that map from the persistent store. Only keys with one prefix are kept on load, and only type-3
 * numbered entries are mirrored on write. fillJson builds one nested object per ad unit from the
 * model map and an AdRecord, and putStats in the base class attaches it.
 */
package com.bytedance.msdk.core.tt;

import android.text.TextUtils;

import com.bytedance.msdk.util.Logger2;
import com.bytedance.msdk.core.AdManager;
import com.bytedance.msdk.core.adinfo.AdRecord;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 单例的统计数据缓存
 */
public class DefaultStatsCache extends BaseStatsCache {
    /**
     * cache层
     */
    public final Map<String, String> memoryValues = new ConcurrentHashMap<>();
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a reference to an
     * instance that is only partly built.
     */
    public static volatile DefaultStatsCache instance;

    public DefaultStatsCache() {
        super(StringHelper.getString(""));
        // loadAll runs here and not in the base constructor because memoryValues is only
        // initialised after super returns. Calling it earlier would reach putString while the map
        // is still null.
        loadAll();
    }

    public static DefaultStatsCache getInstance() {
        if (null == instance) {
            synchronized (DefaultStatsCache.class) {
                if (null == instance) {
                    instance = new DefaultStatsCache();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean fillJson(String adUnitId, JSONObject ins, Map<String, Object> model) {
        {
            try {
                // The model entry is cast to AdRecord when present. A null AdRecord makes
                // buildJson fill each field with a fallback.
                Object requestContext = model.get(StringHelper.getString(""));
                AdRecord adRecord;
                if (null != requestContext) {
                    adRecord = (AdRecord) requestContext;
                } else {
                    adRecord = null;
                }
                JSONObject requestObj = new JSONObject();
                // The empty object is attached before it is filled. JSONObject keeps the
                // reference, so the later puts still appear under adUnitId.
                ins.put(adUnitId, requestObj);
                // putOpt skips null values, so a null result from buildJson or a missing model
                // entry leaves that field out instead of failing.
                requestObj.putOpt(StringHelper.getString(""), buildJson(adRecord));
                requestObj.putOpt(StringHelper.getString(""), AdManager.getSettings().getMediationParams());
                requestObj.putOpt(StringHelper.getString(""), model.get(StringHelper.getString("")));
                requestObj.putOpt(StringHelper.getString(""), model.get(StringHelper.getString("")));
                requestObj.putOpt(StringHelper.getString(""), model.get(StringHelper.getString("")));
                // 嵌套对象中记录保存时的时间戳
                JSONObject savedObj = new JSONObject();
                savedObj.putOpt(StringHelper.getString(""), model.get(StringHelper.getString("")));
                savedObj.putOpt(StringHelper.getString(""), String.valueOf(System.currentTimeMillis()));
                requestObj.putOpt(StringHelper.getString(""), savedObj);
                requestObj.putOpt(StringHelper.getString(""), model.get(StringHelper.getString("")));
                // Returns true once every field has been written. It returns false only when a
                // JSONException stops the build, and putStats then attaches nothing.
                return true;
            } catch (JSONException e) {
                LogUtils.logError(e);
            }
            return false;
        }
    }

    public void putCommonJson(String adUnitId, JSONObject ins, Map<String, Object> model) {
        boolean init = AdManager.getSettings().isStatsEnabled();
        // Uses the same conditions as putStats: statistics enabled, a non-empty ad unit and a
        // target object.
        if (init && !TextUtils.isEmpty(adUnitId) && null != ins) {
            try {
                ins.putOpt(StringHelper.getString(""), model.get(StringHelper.getString("")));
            } catch (JSONException e) {
                LogUtils.logError(e);
            }
        }
    }

    @Override
    public JSONObject buildJson(AdRecord adRecord) {
        {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.putOpt(StringHelper.getString(""), null != adRecord ? adRecord.getSlotName() : StringHelper.getString(""));
                jsonObject.putOpt(StringHelper.getString(""), null != adRecord ? adRecord.getPriority() : StringHelper.getString(""));
                jsonObject.putOpt(StringHelper.getString(""), null != adRecord ? adRecord.getUrl() : StringHelper.getString(""));
                return jsonObject;
            } catch (JSONException e) {
                LogUtils.logError(e);
            }
            return null;
        }
    }

    public void saveDoubleValue(String statsKey, int resultType, double loadTimeCacheValue) {
        boolean init = AdManager.getSettings().isStatsEnabled();
        if (init && !TextUtils.isEmpty(statsKey)) {
            // Always passes type 3, so the type checks on the base class's write paths pass and
            // resultType alone chooses the path.
            saveValue(3, statsKey, resultType, loadTimeCacheValue);
        }
    }

    @Override
    public void putIndexedValue(String totalKey, int type, String fullValue) {
        // Only type 3 reaches memory, which is the only type that averageValid reads back.
        if (type == 3) {
            memoryValues.put(totalKey, fullValue);
        }
    }

    @Override
    public void putString(String key, String value) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            Logger2.logInfo(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(key).append(StringHelper.getString("")).append(value).toString());
            // Empty keys or values are skipped. Of the rest, only keys with this prefix go into
            // memory, so other persisted entries are logged but not cached.
            if (key.startsWith(StringHelper.getString("")))
                memoryValues.put(key, value);
        }
    }

    @Override
    public Map<String, String> getValues() {
        // Returns the live map, not a copy. Its iterator allows the removals in averageValid and
        // does not throw on concurrent changes.
        return memoryValues;
    }
}
