/*
 * Static helpers that turn an ad slot and its d_2 info into a request builder and attach a JSON
 * array of key/value entries to it. d(slot, placementId, ...) copies slot and info fields onto a
 * new builder and resolves its int array ids. It then calls d(builder, ...), which builds the
 * array from the tc cache, tc.gb() pairs, filtered info.de() entries and fixed entries. When not
 * cached it copies ids from tc, then sets the array string through builder.tt(). Other helpers
 * read and write the tc cache, update one entry in a cached array string, and coerce map values to
 * numbers or flags.
 */
package com.bytedance.msdk.d.b;

import android.text.TextUtils;

import app.download.core.StringHelper;
import com.bytedance.msdk.api.common.tc;
import com.bytedance.sdk.component.utils.mq;
import com.bytedance.sdk.openadsdk.mediation.hc.hc.d_2;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class hc {
    /**
     * Any Throwable from the init version lookup yields a fixed fallback string instead.
     */
    public static String b() {
        try {
            return com.bytedance.sdk.gromore.init.d.b();
        } catch (Throwable e) {
            return StringHelper.getString("");
        }
    }

    /**
     * Never returns null. An empty input gives a new array, and a malformed string is logged and
     * also gives an empty array.
     */
    public static JSONArray b(String jsonStr) {
        JSONArray tmpArr = null;
        try {
            if (TextUtils.isEmpty(jsonStr)) {
                tmpArr = new JSONArray();
            } else {
                tmpArr = new JSONArray(jsonStr);
            }
        } catch (Exception e) {
            mq.d(e);
        }
        if (tmpArr == null) tmpArr = new JSONArray();

        return tmpArr;
    }

    public static void hc(String str) {
        tc.hc(str);
    }

    public static String d() {
        return tc.h();
    }

    /**
     * Returns the String stored under a fixed key, or null when the map or the value is missing.
     */
    public static String b(Map<String, Object> map) {
        if (map != null && map.get(StringHelper.getString("")) != null) {
            return (String) map.get(StringHelper.getString(""));
        }
        return null;
    }

    /**
     * Integer, Float and Double are widened directly, and a String is parsed. For example "2.5"
     * gives 2.5, while "abc", null or a Long give 0.0.
     */
    public static double d(Object valueObj) {
        if (valueObj instanceof Integer) {
            return ((Integer) valueObj).intValue();
        } else if (valueObj instanceof Float) {
            return ((Float) valueObj).doubleValue();
        } else if (valueObj instanceof Double) {
            return (double) valueObj;
        }
        try {
            if (valueObj instanceof String) {
                return Double.valueOf((String) valueObj);
            }
        } catch (Exception e) {
        }
        return 0.0;
    }

    /**
     * The (long) cast on an Object needs a Long. An Integer there throws, which is caught and
     * logged, and the method returns 0.
     */
    public static long d(Map<String, Object> map) {
        try {
            if (map != null && map.get(StringHelper.getString("")) != null) {
                return (long) map.get(StringHelper.getString(""));
            }
        } catch (Throwable e) {
            mq.d(e);
        }
        return 0;
    }

    /**
     * Same logic as the method above, for its own key.
     */
    public static long hc(Map<String, Object> map) {
        try {
            if (map != null && map.get(StringHelper.getString("")) != null) {
                return (long) map.get(StringHelper.getString(""));
            }
        } catch (Throwable e) {
            mq.d(e);
        }
        return 0;
    }

    public static com.bytedance.sdk.openadsdk.w.b.b.hc.d d(com.bytedance.msdk.api.d.hc slot,
                                                           com.bytedance.msdk.b.an.hc.hc wrapper, boolean isCache) {
        // Takes the placement, config id, report data and sdk name from the wrapper's accessors.
        return d(slot, wrapper.mq(), wrapper.cb(),
                wrapper.w(), wrapper.yi(), isCache);
    }

    public static com.bytedance.sdk.openadsdk.w.b.b.hc.d d(com.bytedance.msdk.api.d.hc slot,
                                                           String placementId, String configId, String reportData, String sdkName, boolean isCache) {
        // Stays null when there is no slot or the slot has no info. The JSON step then skips the
        // info.de() entries.
        d_2 info = null;

        com.bytedance.sdk.openadsdk.w.b.b.hc.d builder = new com.bytedance.sdk.openadsdk.w.b.b.hc.d()
                .c(placementId)
                .b(1);

        if (slot != null) {
            builder.an(slot.hc())
                    .h(slot.v())
                    .hc(slot.zw());

            info = slot.sy();
            if (info != null) {
                builder.an(info.k())
                        .d(info.u())
                        .c(info.he())
                        .d(info.d())
                        .hc(info.hc())
                        .c(info.e())
                        .d(info.v())
                        .u(info.uo())
                        .b(info.b());
                // The info's ad type string is applied only when non-empty, and yo() only when
                // non-zero.
                String adType = info.rf();
                if (!TextUtils.isEmpty(adType)) {
                    builder.h(adType);
                }
                if (info.yo() != 0) {
                    builder.an(info.yo());
                }
            }
            int[] appId = d(slot, info);
            if (appId != null && appId.length > 0) {
                builder.d(appId);
            }

            // Only slot types 5 and 9 pass vv(), matching the sizing in d.
            if (5 == slot.de() || 9 == slot.de()) {
                builder.b(slot.vv());
            }
        }

        if (!TextUtils.isEmpty(sdkName)) {
            builder.gb(sdkName);
        }
        d(builder, configId, reportData, isCache, info);
        return builder;
    }

    public static void d(com.bytedance.sdk.openadsdk.w.b.b.hc.d builder) {
        if (builder == null) {
            return;
        }
        // Runs only when tc.tt() is true. The three values are logged before use.
        if (!tc.tt()) {
            return;
        }

        try {
            String appId = tc.b(StringHelper.getString(""));
            String appId2 = tc.b(StringHelper.getString(""));
            String strUserId = tc.b(StringHelper.getString(""));
            com.bytedance.msdk.d.u.b.d(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(appId).append(
                    StringHelper.getString("")).append(appId2).append(StringHelper.getString("")).append(strUserId).toString());
            // The two ids are set only as a pair, so if either is empty neither is set. Any
            // Throwable is logged and leaves the builder as it was.
            if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appId2)) {
                builder.d(appId).hc(appId2);
            }
            if (!TextUtils.isEmpty(strUserId)) {
                builder.b(strUserId);
            }
        } catch (Throwable e) {
            mq.d(e);
        }
    }

    public static int[] d(com.bytedance.msdk.api.d.hc build, d_2 info) {
        // info.w() wins when non-empty. Otherwise it reads an int[] under a fixed key from the
        // slot's hv() map. A null slot or a wrong value type is caught, and the method returns
        // null.
        if (info != null && info.w() != null && info.w().length > 0) {
            return info.w();
        }

        try {
            Map<String, Object> extra = build.hv();
            if (extra != null) {
                return (int[]) extra.get(StringHelper.getString(""));
            }
        } catch (Throwable e) {
            mq.d(e);
        }

        return null;
    }

    public static boolean d(String appVersion) {
        String mSdkVersion = b();
        // Compares as plain strings, character by character, not by numeric parts. It returns
        // false when either side is empty.
        if (!TextUtils.isEmpty(mSdkVersion) && !TextUtils.isEmpty(appVersion)) {
            return mSdkVersion.compareTo(appVersion) >= 0;
        }
        return false;
    }

    public static JSONArray hc(d_2 info) {
        // Returns null for missing info, an empty de() or malformed JSON, which is logged.
        if (info == null || TextUtils.isEmpty(info.de())) {
            return null;
        }
        try {
            return new JSONArray(info.de());
        } catch (Throwable e) {
            mq.d(e);
        }

        return null;
    }

    public static JSONArray d(d_2 info) {
        // Starts from the cached array string; b() turns an empty or bad cache into an empty
        // array.
        JSONArray mTypeArray = b(d());

        try {
            Map<String, String> extra = hc();
            if (extra != null && extra.size() > 0) {
                for (String key : extra.keySet()) {
                    String value = extra.get(key);
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        JSONObject obj = new JSONObject();
                        obj.putOpt(StringHelper.getString(""), key);
                        obj.putOpt(StringHelper.getString(""), value);
                        mTypeArray.put(obj);
                    }
                }
            }

            JSONArray rhlDisableArr = hc(info);
            if (rhlDisableArr != null) {
                for (int i = 0; i < rhlDisableArr.length(); i++) {
                    JSONObject obj = rhlDisableArr.optJSONObject(i);
                    if (obj != null) {
                        // Copies each info.de() object unless its field under a fixed key equals a
                        // fixed value. An exception stops further appends but keeps what was
                        // already added.
                        if (!TextUtils.equals(StringHelper.getString(""), obj.optString(StringHelper.getString("")))) {
                            mTypeArray.put(obj);
                        }
                    }
                }
            }
        } catch (Exception e) {
            mq.d(e);
        }
        return mTypeArray;
    }

    public static void d(com.bytedance.sdk.openadsdk.w.b.b.hc.d builder, String openAppId, String reportData, boolean isCache, d_2 info) {
        JSONArray mTempArray = d(info);

        try {
            JSONObject sdkTypeObj = new JSONObject();
            sdkTypeObj.putOpt(StringHelper.getString(""), StringHelper.getString(""));
            sdkTypeObj.putOpt(StringHelper.getString(""), com.bytedance.msdk.hc.hc.hc());
            JSONObject sdkVersionObj = new JSONObject();
            sdkVersionObj.putOpt(StringHelper.getString(""), StringHelper.getString(""));
            sdkVersionObj.putOpt(StringHelper.getString(""), StringHelper.getString(""));
            JSONObject configObj = null;
            if (!TextUtils.isEmpty(openAppId)) {
                configObj = new JSONObject();
                configObj.putOpt(StringHelper.getString(""), StringHelper.getString(""));
                configObj.putOpt(StringHelper.getString(""), openAppId);
            }
            // Entries are appended in this order: the version entry, the type entry, then the
            // config entry only for a non-empty openAppId, then report data only when non-empty.
            mTempArray.put(sdkVersionObj);
            mTempArray.put(sdkTypeObj);
            if (configObj != null) {
                mTempArray.put(configObj);
            }

            if (!TextUtils.isEmpty(reportData)) {
                JSONObject obj = new JSONObject();
                obj.putOpt(StringHelper.getString(""), StringHelper.getString(""));
                obj.putOpt(StringHelper.getString(""), reportData);
                mTempArray.put(obj);
            }
        } catch (Throwable e) {
            mq.d(e);
        }

        // Ids from tc are copied only for non-cached requests.
        if (!isCache) {
            d(builder);
        }

        // The tc type is forwarded on every call, even when the builder is null.
        int type = tc.an();
        com.bytedance.sdk.gromore.init.d.d(type);
        if (builder != null) {
            builder.tt(mTempArray.toString());
        }
    }

    public static Map<String, String> hc() {
        return tc.gb();
    }

    // Updates the value for the given key, or appends a new key/value entry
    public static String d(String mTypeCache, String key, String value) {
        // An empty key or value returns the input unchanged. An unparsable cache restarts from an
        // empty array, which drops its old contents.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return mTypeCache;
        }
        try {
            JSONArray mTypeArray;
            if (!TextUtils.isEmpty(mTypeCache)) {
                try {
                    mTypeArray = new JSONArray(mTypeCache);
                } catch (JSONException e) {
                    mTypeArray = new JSONArray();
                }
            } else {
                mTypeArray = new JSONArray();
            }
            boolean exist = false;
            for (int i = 0; i < mTypeArray.length(); i++) {
                JSONObject mTypeObj = mTypeArray.optJSONObject(i);
                if (mTypeObj != null) {
                    // getString throws on an object without the key field. The outer catch then
                    // logs it and returns the original cache unchanged. Only the first matching
                    // entry is updated.
                    String keyObj = mTypeObj.getString(StringHelper.getString(""));
                    if (key.equals(keyObj)) {
                        exist = true;
                        mTypeObj.put(StringHelper.getString(""), value);
                        break;
                    }
                }
            }

            if (!exist) {
                JSONObject json = new JSONObject();
                json.put(StringHelper.getString(""), key);
                json.put(StringHelper.getString(""), value);
                mTypeArray.put(json);
            }

            return mTypeArray.toString();
        } catch (Exception e) {
            mq.d(e);
        }
        return mTypeCache;
    }

    public static boolean d(com.bytedance.msdk.api.d.hc slot) {
        boolean needToast = false;
        // Returns the Boolean stored under a fixed key in the slot's hv() map. It is false when
        // the slot, the map or the value is missing or the value is not a Boolean.
        if (slot != null && slot.hv() != null) {
            Object isToastObj = slot.hv().get(StringHelper.getString(""));
            try {
                if (isToastObj instanceof Boolean) {
                    return (boolean) isToastObj;
                }
            } catch (Throwable e) {
            }
        }
        return needToast;
    }
}
