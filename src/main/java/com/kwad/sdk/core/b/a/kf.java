/*
 * Copies a SplashMonitorInfo to and from an org.json JSONObject, one key per field, with each key
 * taken from StringHelper.getString. The static a reads every field through the opt getters, so a
 * missing or unreadable key yields 0, false or an empty string, and each list field is rebuilt
 * from scratch. The static b writes a scalar only when it differs from that fallback, and it
 * passes the five list fields through unconditionally. The instance a and b satisfy JsonConverter
 * by casting the generic JsonModel and delegating to the static pair. The values that b leaves out
 * are exactly those that a falls back to, so omitting them loses nothing for scalar fields.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * Reads and writes {@link SplashMonitorInfo} as JSON; zero, false and empty values are left out when writing.
 */
public final class kf implements JsonConverter {
    /**
     * Fills the given model in place and returns nothing. Every field this method handles is
     * assigned in a fixed order, so a value set before the call survives only if json carries it
     * again; nothing is merged with earlier values.
     */
    public static void a(SplashMonitorInfo splashMonitorInfo, JSONObject json) {
        // A null json returns at once and leaves the model untouched, keeping whatever values it
        // already had rather than resetting them to defaults.
        if (json == null) {
            return;
        }
        // optInt gives 0 when the key is absent or its value cannot be read as a number, so 0
        // serves as the not-present value, and b also skips that value when writing.
        splashMonitorInfo.status = json.optInt(StringHelper.getString(""));
        splashMonitorInfo.type = json.optInt(StringHelper.getString(""));
        splashMonitorInfo.preloadId = json.optString(StringHelper.getString(""));
        // optString turns a JSON null into the text null, so this check maps it back to an empty
        // string. A genuine string whose content is the word null is emptied the same way. The
        // same guard follows each string field below.
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.preloadId)) {
            splashMonitorInfo.preloadId = "";
        }
        splashMonitorInfo.checkStatus = json.optInt(StringHelper.getString(""));
        // The long fields use optLong, which likewise falls back to 0, so a missing time reads as
        // 0.
        splashMonitorInfo.loadDataTime = json.optLong(StringHelper.getString(""));
        splashMonitorInfo.beforeLoadDataTime = json.optLong(StringHelper.getString(""));
        splashMonitorInfo.checkDataTime = json.optLong(StringHelper.getString(""));
        splashMonitorInfo.loadAndCheckDataTime = json.optLong(StringHelper.getString(""));
        splashMonitorInfo.costTime = json.optLong(StringHelper.getString(""));
        // A fresh list is assigned before the array is looked up, so the field is never null after
        // reading. A missing or non-array value leaves it empty, and any list held before is
        // replaced rather than appended to.
        splashMonitorInfo.ids = new ArrayList();
        // optJSONArray returns null when the key is missing or holds something other than an
        // array, hence the null check before looping.
        JSONArray idsArray = json.optJSONArray(StringHelper.getString(""));
        if (idsArray != null) {
            for (int i = 0; i < idsArray.length(); i++) {
                // Each element is cast to String, so an element of another JSON type, such as a
                // number or JSON null, throws ClassCastException. That stops the read partway, and
                // every later field keeps its earlier value.
                splashMonitorInfo.ids.add((String) idsArray.opt(i));
            }
        }
        splashMonitorInfo.count = json.optInt(StringHelper.getString(""));
        splashMonitorInfo.cacheValidTime = json.optLong(StringHelper.getString(""));
        splashMonitorInfo.size = json.optLong(StringHelper.getString(""));
        splashMonitorInfo.url = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.url)) {
            splashMonitorInfo.url = "";
        }
        splashMonitorInfo.creativeId = json.optLong(StringHelper.getString(""));
        splashMonitorInfo.materialType = json.optInt(StringHelper.getString(""));
        splashMonitorInfo.totalCount = json.optInt(StringHelper.getString(""));
        splashMonitorInfo.creativeIds = new ArrayList();
        JSONArray creativeIdsArray = json.optJSONArray(StringHelper.getString(""));
        if (creativeIdsArray != null) {
            for (int i = 0; i < creativeIdsArray.length(); i++) {
                splashMonitorInfo.creativeIds.add((String) creativeIdsArray.opt(i));
            }
        }
        splashMonitorInfo.preloadIds = new ArrayList();
        JSONArray preloadIdsArray = json.optJSONArray(StringHelper.getString(""));
        if (preloadIdsArray != null) {
            for (int i = 0; i < preloadIdsArray.length(); i++) {
                splashMonitorInfo.preloadIds.add((String) preloadIdsArray.opt(i));
            }
        }
        splashMonitorInfo.materialTypes = new ArrayList();
        JSONArray materialTypesArray = json.optJSONArray(StringHelper.getString(""));
        if (materialTypesArray != null) {
            for (int i = 0; i < materialTypesArray.length(); i++) {
                // Here the cast is to Integer, so each element must be held as an Integer. An
                // element held as a Long or Double, for example 3000000000 or 2.5, throws
                // ClassCastException instead.
                splashMonitorInfo.materialTypes.add((Integer) materialTypesArray.opt(i));
            }
        }
        splashMonitorInfo.updateType = json.optInt(StringHelper.getString(""));
        splashMonitorInfo.clearCount = json.optInt(StringHelper.getString(""));
        splashMonitorInfo.clearImageCount = json.optInt(StringHelper.getString(""));
        splashMonitorInfo.clearVideoCount = json.optInt(StringHelper.getString(""));
        splashMonitorInfo.requestType = json.optInt(StringHelper.getString(""));
        splashMonitorInfo.loadType = json.optInt(StringHelper.getString(""));
        // posId is read as a long, so a value beyond the int range, such as 5000000000, still
        // comes back intact.
        splashMonitorInfo.posId = json.optLong(StringHelper.getString(""));
        splashMonitorInfo.viewSource = json.optInt(StringHelper.getString(""));
        splashMonitorInfo.elementTypes = new ArrayList();
        JSONArray elementTypesArray = json.optJSONArray(StringHelper.getString(""));
        if (elementTypesArray != null) {
            for (int i = 0; i < elementTypesArray.length(); i++) {
                splashMonitorInfo.elementTypes.add((Integer) elementTypesArray.opt(i));
            }
        }
        splashMonitorInfo.interactiveStyle = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.interactiveStyle)) {
            splashMonitorInfo.interactiveStyle = "";
        }
        splashMonitorInfo.interactivityDefaultStyle = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.interactivityDefaultStyle)) {
            splashMonitorInfo.interactivityDefaultStyle = "";
        }
        splashMonitorInfo.showEndTime = json.optLong(StringHelper.getString(""));
        // optBoolean yields false when the key is missing, which is why b writes booleans only
        // when they are true.
        splashMonitorInfo.isRotateComposeTimeout = json.optBoolean(StringHelper.getString(""));
        splashMonitorInfo.tkDefaultTimeout = json.optLong(StringHelper.getString(""));
        splashMonitorInfo.soSource = json.optInt(StringHelper.getString(""));
        splashMonitorInfo.soLoadTime = json.optLong(StringHelper.getString(""));
        splashMonitorInfo.offlineSource = json.optInt(StringHelper.getString(""));
        splashMonitorInfo.offlineLoadTime = json.optLong(StringHelper.getString(""));
        splashMonitorInfo.tkFileLoadTime = json.optLong(StringHelper.getString(""));
        splashMonitorInfo.tkInitTime = json.optLong(StringHelper.getString(""));
        splashMonitorInfo.tkRenderTime = json.optLong(StringHelper.getString(""));
        splashMonitorInfo.nativeLoadTime = json.optLong(StringHelper.getString(""));
        splashMonitorInfo.isWebTimeout = json.optBoolean(StringHelper.getString(""));
        splashMonitorInfo.webLoadTime = json.optLong(StringHelper.getString(""));
        splashMonitorInfo.templateId = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.templateId)) {
            splashMonitorInfo.templateId = "";
        }
        splashMonitorInfo.templateVersionCode = json.optInt(StringHelper.getString(""));
        splashMonitorInfo.tkTotalTime = json.optLong(StringHelper.getString(""));
        splashMonitorInfo.actionType = json.optInt(StringHelper.getString(""));
        splashMonitorInfo.callbackType = json.optInt(StringHelper.getString(""));
        splashMonitorInfo.tkRenderType = json.optLong(StringHelper.getString(""));
        splashMonitorInfo.loadProcessType = json.optLong(StringHelper.getString(""));
        splashMonitorInfo.rootVisible = json.optBoolean(StringHelper.getString(""));
        splashMonitorInfo.parentVisible = json.optBoolean(StringHelper.getString(""));
        splashMonitorInfo.addLoadTime = json.optLong(StringHelper.getString(""));
        splashMonitorInfo.buriedPointOptimizeType = json.optInt(StringHelper.getString(""));
        splashMonitorInfo.visibleCheckDelayTime = json.optLong(StringHelper.getString(""));
        splashMonitorInfo.requestLoadTime = json.optLong(StringHelper.getString(""));
        splashMonitorInfo.showType = json.optInt(StringHelper.getString(""));
        splashMonitorInfo.showDurationMs = json.optLong(StringHelper.getString(""));
        splashMonitorInfo.hasUnbind = json.optBoolean(StringHelper.getString(""));
    }

    /**
     * Writes the model into json and returns that same object. When json is null it creates and
     * returns a new object instead, so callers can pass an existing object and have these keys
     * added to it. Scalars equal to 0, false, null or the empty string are skipped, which matches
     * the defaults that a falls back to. When an object is reused, a skipped field leaves any
     * entry already under its key in place.
     */
    public static JSONObject b(SplashMonitorInfo splashMonitorInfo, JSONObject json) {
        // With a null json a new object is created, so the result is never null.
        if (json == null) {
            json = new JSONObject();
        }
        // Example: a status of 3 is written, while a status of 0 is left out; reading it back
        // through optInt yields 0 again.
        int status = splashMonitorInfo.status;
        if (status != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), status);
        }
        int type = splashMonitorInfo.type;
        if (type != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), type);
        }
        String preloadId = splashMonitorInfo.preloadId;
        // Strings need both tests because null and the empty string are each skipped. A model
        // whose preloadId is null therefore reads back with an empty string, not null.
        if (preloadId != null && !preloadId.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), splashMonitorInfo.preloadId);
        }
        int checkStatus = splashMonitorInfo.checkStatus;
        if (checkStatus != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), checkStatus);
        }
        long loadDataTime = splashMonitorInfo.loadDataTime;
        // Times are longs compared against 0, so a negative value is still written; only exactly 0
        // is skipped.
        if (loadDataTime != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), loadDataTime);
        }
        long beforeLoadDataTime = splashMonitorInfo.beforeLoadDataTime;
        if (beforeLoadDataTime != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), beforeLoadDataTime);
        }
        long checkDataTime = splashMonitorInfo.checkDataTime;
        if (checkDataTime != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), checkDataTime);
        }
        long loadAndCheckDataTime = splashMonitorInfo.loadAndCheckDataTime;
        if (loadAndCheckDataTime != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), loadAndCheckDataTime);
        }
        long costTime = splashMonitorInfo.costTime;
        if (costTime != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), costTime);
        }
        // Lists are passed with no emptiness or null check, unlike the scalars, and how a list is
        // stored is left to JsonUtils.putValue.
        JsonUtils.putValue(json, StringHelper.getString(""), splashMonitorInfo.ids);
        int count = splashMonitorInfo.count;
        if (count != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), count);
        }
        long cacheValidTime = splashMonitorInfo.cacheValidTime;
        if (cacheValidTime != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), cacheValidTime);
        }
        long size = splashMonitorInfo.size;
        if (size != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), size);
        }
        String url = splashMonitorInfo.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), splashMonitorInfo.url);
        }
        long creativeId = splashMonitorInfo.creativeId;
        if (creativeId != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), creativeId);
        }
        int materialType = splashMonitorInfo.materialType;
        if (materialType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), materialType);
        }
        int totalCount = splashMonitorInfo.totalCount;
        if (totalCount != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), totalCount);
        }
        // creativeIds and preloadIds are also written unconditionally, and a rebuilds each one
        // from a JSON array whose elements must be Strings.
        JsonUtils.putValue(json, StringHelper.getString(""), splashMonitorInfo.creativeIds);
        JsonUtils.putValue(json, StringHelper.getString(""), splashMonitorInfo.preloadIds);
        JsonUtils.putValue(json, StringHelper.getString(""), splashMonitorInfo.materialTypes);
        int updateType = splashMonitorInfo.updateType;
        if (updateType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), updateType);
        }
        int clearCount = splashMonitorInfo.clearCount;
        if (clearCount != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), clearCount);
        }
        int clearImageCount = splashMonitorInfo.clearImageCount;
        if (clearImageCount != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), clearImageCount);
        }
        int clearVideoCount = splashMonitorInfo.clearVideoCount;
        if (clearVideoCount != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), clearVideoCount);
        }
        int requestType = splashMonitorInfo.requestType;
        if (requestType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), requestType);
        }
        int loadType = splashMonitorInfo.loadType;
        if (loadType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), loadType);
        }
        long posId = splashMonitorInfo.posId;
        if (posId != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), posId);
        }
        int viewSource = splashMonitorInfo.viewSource;
        if (viewSource != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), viewSource);
        }
        // elementTypes is the last list passed through unconditionally; like materialTypes, a
        // reads its elements back only as Integer values.
        JsonUtils.putValue(json, StringHelper.getString(""), splashMonitorInfo.elementTypes);
        String interactiveStyle = splashMonitorInfo.interactiveStyle;
        if (interactiveStyle != null && !interactiveStyle.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), splashMonitorInfo.interactiveStyle);
        }
        String interactivityDefaultStyle = splashMonitorInfo.interactivityDefaultStyle;
        if (interactivityDefaultStyle != null && !interactivityDefaultStyle.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), splashMonitorInfo.interactivityDefaultStyle);
        }
        long showEndTime = splashMonitorInfo.showEndTime;
        if (showEndTime != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), showEndTime);
        }
        boolean isRotateComposeTimeout = splashMonitorInfo.isRotateComposeTimeout;
        // Booleans are written only when true, because false is what optBoolean returns for a
        // missing key.
        if (isRotateComposeTimeout) {
            JsonUtils.putValue(json, StringHelper.getString(""), isRotateComposeTimeout);
        }
        long tkDefaultTimeout = splashMonitorInfo.tkDefaultTimeout;
        if (tkDefaultTimeout != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), tkDefaultTimeout);
        }
        int soSource = splashMonitorInfo.soSource;
        if (soSource != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), soSource);
        }
        long soLoadTime = splashMonitorInfo.soLoadTime;
        if (soLoadTime != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), soLoadTime);
        }
        int offlineSource = splashMonitorInfo.offlineSource;
        if (offlineSource != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), offlineSource);
        }
        long offlineLoadTime = splashMonitorInfo.offlineLoadTime;
        if (offlineLoadTime != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), offlineLoadTime);
        }
        long tkFileLoadTime = splashMonitorInfo.tkFileLoadTime;
        if (tkFileLoadTime != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), tkFileLoadTime);
        }
        long tkInitTime = splashMonitorInfo.tkInitTime;
        if (tkInitTime != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), tkInitTime);
        }
        long tkRenderTime = splashMonitorInfo.tkRenderTime;
        if (tkRenderTime != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), tkRenderTime);
        }
        long nativeLoadTime = splashMonitorInfo.nativeLoadTime;
        if (nativeLoadTime != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), nativeLoadTime);
        }
        boolean isWebTimeout = splashMonitorInfo.isWebTimeout;
        if (isWebTimeout) {
            JsonUtils.putValue(json, StringHelper.getString(""), isWebTimeout);
        }
        long webLoadTime = splashMonitorInfo.webLoadTime;
        if (webLoadTime != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), webLoadTime);
        }
        String templateId = splashMonitorInfo.templateId;
        if (templateId != null && !templateId.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), splashMonitorInfo.templateId);
        }
        int templateVersionCode = splashMonitorInfo.templateVersionCode;
        if (templateVersionCode != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), templateVersionCode);
        }
        long tkTotalTime = splashMonitorInfo.tkTotalTime;
        if (tkTotalTime != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), tkTotalTime);
        }
        int actionType = splashMonitorInfo.actionType;
        if (actionType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), actionType);
        }
        int callbackType = splashMonitorInfo.callbackType;
        if (callbackType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), callbackType);
        }
        long tkRenderType = splashMonitorInfo.tkRenderType;
        if (tkRenderType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), tkRenderType);
        }
        long loadProcessType = splashMonitorInfo.loadProcessType;
        if (loadProcessType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), loadProcessType);
        }
        boolean rootVisible = splashMonitorInfo.rootVisible;
        if (rootVisible) {
            JsonUtils.putValue(json, StringHelper.getString(""), rootVisible);
        }
        boolean parentVisible = splashMonitorInfo.parentVisible;
        if (parentVisible) {
            JsonUtils.putValue(json, StringHelper.getString(""), parentVisible);
        }
        long addLoadTime = splashMonitorInfo.addLoadTime;
        if (addLoadTime != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), addLoadTime);
        }
        int buriedPointOptimizeType = splashMonitorInfo.buriedPointOptimizeType;
        if (buriedPointOptimizeType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), buriedPointOptimizeType);
        }
        long visibleCheckDelayTime = splashMonitorInfo.visibleCheckDelayTime;
        if (visibleCheckDelayTime != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), visibleCheckDelayTime);
        }
        long requestLoadTime = splashMonitorInfo.requestLoadTime;
        if (requestLoadTime != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), requestLoadTime);
        }
        int showType = splashMonitorInfo.showType;
        if (showType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), showType);
        }
        long showDurationMs = splashMonitorInfo.showDurationMs;
        if (showDurationMs != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), showDurationMs);
        }
        boolean hasUnbind = splashMonitorInfo.hasUnbind;
        if (hasUnbind) {
            JsonUtils.putValue(json, StringHelper.getString(""), hasUnbind);
        }
        // Returns the object that was written to, which is the caller's own json whenever one was
        // passed in.
        return json;
    }

    /**
     * Entry point for JsonConverter: it casts the generic model to SplashMonitorInfo and delegates
     * to the static reader, so passing any other JsonModel type throws ClassCastException.
     */
    @Override
    public final void a(JsonModel model, JSONObject json) {
        a((SplashMonitorInfo) model, json);
    }

    /**
     * Writing counterpart that follows the same cast rule; the returned object comes straight from
     * the static writer.
     */
    @Override
    public final JSONObject b(JsonModel model, JSONObject json) {
        return b((SplashMonitorInfo) model, json);
    }
}
