/*
 * Converts a ReportEvent to and from an org.json JSONObject, field by field. parseReportEvent
 * fills every field using the opt* getters, so a missing or mistyped key gives a default value
 * instead of an exception. buildReportEvent writes the fields back and skips most of those that
 * are zero, empty or false. The JsonConverter methods parseJson and toJson cast the model and hand
 * it to these two static methods. Every key comes from StringHelper.getString, and a field's
 * reader and writer must use the same key for its value to survive a round trip. The nested
 * URLPackage and ReportExtra objects parse and serialize themselves.
 */
package com.kwad.sdk.core.json.parser;

import app.download.core.StringHelper;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.report.ReportEvent;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Holds no state. Both directions are static methods that work on the event's public fields, so
 * one instance can convert any number of events.
 */
public final class ReportEventJson implements JsonConverter {
    /**
     * Overwrites every field listed below in a single pass. A field whose key is absent is reset
     * to the getter's default rather than keeping its earlier value. reportEvent must be non-null
     * whenever jSONObject is, or the first assignment throws a NullPointerException.
     */
    public static void parseReportEvent(ReportEvent reportEvent, JSONObject jSONObject) {
        // A null source leaves reportEvent untouched. An empty object is different: it resets
        // every field to its default.
        if (jSONObject == null) return;
        // optLong yields 0 when the key is missing or its value cannot be read as a number. This
        // matches the writer, which omits long fields that are 0.
        reportEvent.timestamp = jSONObject.optLong((StringHelper.getString("")));
        // optString yields an empty string for a missing key. The check below also maps any value
        // whose text equals JSONObject.NULL.toString(), the text "null", to empty. So both a JSON
        // null and a literal "null" string end up as an empty sessionId.
        reportEvent.sessionId = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(reportEvent.sessionId)) {
            reportEvent.sessionId = "";
        }
        reportEvent.sessionSeq = jSONObject.optLong((StringHelper.getString("")));
        reportEvent.eventSeq = jSONObject.optLong((StringHelper.getString("")));
        reportEvent.actionType = jSONObject.optLong((StringHelper.getString("")));
        // Uses the same null-text normalization as sessionId. Every string field in this method
        // follows this optString-then-compare pattern, so no parsed string field is left null.
        reportEvent.actionData = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(reportEvent.actionData)) {
            reportEvent.actionData = "";
        }
        reportEvent.llsid = jSONObject.optLong((StringHelper.getString("")));
        // optJSONObject gives null when the key is missing or holds something other than an
        // object. extraInfo and adExtraInfo may therefore be null after parsing.
        reportEvent.extraInfo = jSONObject.optJSONObject(StringHelper.getString(""));
        reportEvent.adExtraInfo = jSONObject.optJSONObject(StringHelper.getString(""));
        reportEvent.posId = jSONObject.optLong((StringHelper.getString("")));
        // optInt defaults to 0, like optLong. The writer omits contentType and realShowType at 0,
        // so absent and zero read back the same.
        reportEvent.contentType = jSONObject.optInt((StringHelper.getString("")));
        reportEvent.realShowType = jSONObject.optInt((StringHelper.getString("")));
        reportEvent.photoId = jSONObject.optLong((StringHelper.getString("")));
        reportEvent.position = jSONObject.optLong((StringHelper.getString("")));
        reportEvent.relativePosition = jSONObject.optLong((StringHelper.getString("")));
        // The duration and count fields from videoDuration to blockCount are all longs with 0 as
        // the default. The writer omits each one at 0, so a zero duration and a missing one cannot
        // be told apart after a round trip.
        reportEvent.videoDuration = jSONObject.optLong((StringHelper.getString("")));
        reportEvent.playedDuration = jSONObject.optLong((StringHelper.getString("")));
        reportEvent.playDuration = jSONObject.optLong((StringHelper.getString("")));
        reportEvent.blockDuration = jSONObject.optLong((StringHelper.getString("")));
        reportEvent.intervalDuration = jSONObject.optLong((StringHelper.getString("")));
        reportEvent.totalIntervalDuration = jSONObject.optLong((StringHelper.getString("")));
        reportEvent.stayDuration = jSONObject.optLong((StringHelper.getString("")));
        reportEvent.blockCount = jSONObject.optLong((StringHelper.getString("")));
        // Unlike the plain reads, contentSourceType uses a fallback built by new Integer from a
        // StringHelper string. A missing key gives that fallback instead of 0, and the writer
        // emits this field unconditionally to match.
        reportEvent.contentSourceType = jSONObject.optInt((StringHelper.getString("")), new Integer(StringHelper.getString("")));
        // pageSource falls back to 0 and is omitted at 0, unlike contentSourceType just above.
        reportEvent.pageSource = jSONObject.optInt((StringHelper.getString("")));
        reportEvent.entryPageSource = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(reportEvent.entryPageSource)) {
            reportEvent.entryPageSource = "";
        }
        // A new URLPackage is assigned on every parse, even when the nested key is absent, so
        // urlPackage is non-null afterwards. Its parseJson receives whatever optJSONObject
        // returned, which may be null.
        reportEvent.urlPackage = new URLPackage();
        reportEvent.urlPackage.parseJson(jSONObject.optJSONObject(StringHelper.getString("")));
        // sourceUrlPackage gets its own instance, so the two URL packages never refer to the same
        // object after parsing.
        reportEvent.sourceUrlPackage = new URLPackage();
        reportEvent.sourceUrlPackage.parseJson(jSONObject.optJSONObject(StringHelper.getString("")));
        reportEvent.enterTime = jSONObject.optLong((StringHelper.getString("")));
        reportEvent.pageName = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(reportEvent.pageName)) {
            reportEvent.pageName = "";
        }
        // itemList and tagList hold the JSONArray from optJSONArray. Each is null when its key is
        // missing or is not an array.
        reportEvent.itemList = jSONObject.optJSONArray(StringHelper.getString(""));
        reportEvent.tagList = jSONObject.optJSONArray(StringHelper.getString(""));
        // ReportExtra is rebuilt the same way as the URL packages: a fresh instance first, then
        // parseJson on the nested object, which may be null.
        reportEvent.reportExtra = new ReportEvent.ReportExtra();
        reportEvent.reportExtra.parseJson(jSONObject.optJSONObject(StringHelper.getString("")));
        reportEvent.actionSource = jSONObject.optInt((StringHelper.getString("")));
        reportEvent.itemType = jSONObject.optInt((StringHelper.getString("")));
        // resultType reads with its own StringHelper-derived fallback, as contentSourceType does.
        // So do requestType, errorCode, pageType and loadStatus. These six ints are exactly the
        // ones the writer emits even when 0.
        reportEvent.resultType = jSONObject.optInt((StringHelper.getString("")), new Integer(StringHelper.getString("")));
        reportEvent.adStyle = jSONObject.optInt((StringHelper.getString("")));
        reportEvent.requestType = jSONObject.optInt((StringHelper.getString("")), new Integer(StringHelper.getString("")));
        reportEvent.requestInfo = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(reportEvent.requestInfo)) {
            reportEvent.requestInfo = "";
        }
        reportEvent.errorMsg = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(reportEvent.errorMsg)) {
            reportEvent.errorMsg = "";
        }
        // errorCode sits between two string fields but, unlike errorMsg, it has a fallback and is
        // always written.
        reportEvent.errorCode = jSONObject.optInt((StringHelper.getString("")), new Integer(StringHelper.getString("")));
        reportEvent.creativeId = jSONObject.optLong((StringHelper.getString("")));
        reportEvent.creativeInfo = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(reportEvent.creativeInfo)) {
            reportEvent.creativeInfo = "";
        }
        // clientExtra and downloadInfoList may be null after parsing, for the same reasons as
        // extraInfo and itemList.
        reportEvent.clientExtra = jSONObject.optJSONObject(StringHelper.getString(""));
        reportEvent.downloadInfoList = jSONObject.optJSONArray(StringHelper.getString(""));
        reportEvent.downloadDuration = jSONObject.optLong((StringHelper.getString("")));
        reportEvent.pageType = jSONObject.optInt((StringHelper.getString("")), new Integer(StringHelper.getString("")));
        reportEvent.downloadStatus = jSONObject.optInt((StringHelper.getString("")));
        reportEvent.installStatus = jSONObject.optInt((StringHelper.getString("")));
        reportEvent.retryCount = jSONObject.optInt((StringHelper.getString("")));
        reportEvent.eventList = jSONObject.optJSONArray(StringHelper.getString(""));
        // optBoolean yields false for a missing key. The writer emits cached only when it is true,
        // so false and absent mean the same thing.
        reportEvent.cached = jSONObject.optBoolean(StringHelper.getString(""));
        reportEvent.materialUrl = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(reportEvent.materialUrl)) {
            reportEvent.materialUrl = "";
        }
        reportEvent.loadStatus = jSONObject.optInt((StringHelper.getString("")), new Integer(StringHelper.getString("")));
        reportEvent.clickTime = jSONObject.optLong((StringHelper.getString("")));
        reportEvent.closeTime = jSONObject.optLong((StringHelper.getString("")));
        reportEvent.closeType = jSONObject.optInt((StringHelper.getString("")));
        reportEvent.closeReason = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(reportEvent.closeReason)) {
            reportEvent.closeReason = "";
        }
        // The load and render times are independent longs. No ordering between a start and its end
        // is enforced here, so either may be 0 while the other is set.
        reportEvent.loadStartTime = jSONObject.optLong((StringHelper.getString("")));
        reportEvent.loadEndTime = jSONObject.optLong((StringHelper.getString("")));
        reportEvent.renderStartTime = jSONObject.optLong((StringHelper.getString("")));
        reportEvent.renderEndTime = jSONObject.optLong((StringHelper.getString("")));
        reportEvent.renderInfo = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(reportEvent.renderInfo)) {
            reportEvent.renderInfo = "";
        }
        reportEvent.componentName = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(reportEvent.componentName)) {
            reportEvent.componentName = "";
        }
        reportEvent.componentLoadTime = jSONObject.optLong((StringHelper.getString("")));
        reportEvent.componentRenderTime = jSONObject.optLong((StringHelper.getString("")));
        reportEvent.componentState = jSONObject.optInt((StringHelper.getString("")));
        // componentList and moduleList are kept as raw JSONArrays and are null when their keys are
        // missing.
        reportEvent.componentList = jSONObject.optJSONArray(StringHelper.getString(""));
        reportEvent.componentVersion = jSONObject.optLong((StringHelper.getString("")));
        reportEvent.moduleList = jSONObject.optJSONArray(StringHelper.getString(""));
        reportEvent.moduleName = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(reportEvent.moduleName)) {
            reportEvent.moduleName = "";
        }
        reportEvent.moduleVersion = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(reportEvent.moduleVersion)) {
            reportEvent.moduleVersion = "";
        }
        reportEvent.packageName = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(reportEvent.packageName)) {
            reportEvent.packageName = "";
        }
        reportEvent.appName = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(reportEvent.appName)) {
            reportEvent.appName = "";
        }
        reportEvent.appVersion = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(reportEvent.appVersion)) {
            reportEvent.appVersion = "";
        }
        // appVersionCode is an int defaulting to 0, separate from the appVersion string read just
        // above it.
        reportEvent.appVersionCode = jSONObject.optInt((StringHelper.getString("")));
        reportEvent.deviceInfo = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(reportEvent.deviceInfo)) {
            reportEvent.deviceInfo = "";
        }
        reportEvent.networkInfo = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(reportEvent.networkInfo)) {
            reportEvent.networkInfo = "";
        }
        reportEvent.trace = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(reportEvent.trace)) {
            reportEvent.trace = "";
        }
        // traceLevel and traceType are plain ints that default to 0, and the writer omits each at
        // 0.
        reportEvent.traceLevel = jSONObject.optInt((StringHelper.getString("")));
        reportEvent.traceType = jSONObject.optInt((StringHelper.getString("")));
        reportEvent.sdkVersion = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(reportEvent.sdkVersion)) {
            reportEvent.sdkVersion = "";
        }
        reportEvent.pluginVersion = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(reportEvent.pluginVersion)) {
            reportEvent.pluginVersion = "";
        }
        reportEvent.sdkApiVersion = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(reportEvent.sdkApiVersion)) {
            reportEvent.sdkApiVersion = "";
        }
        reportEvent.sdkType = jSONObject.optInt((StringHelper.getString("")));
        // sdkInitTime, sdkLoadTime and launchTime follow the long rule: 0 when missing, and
        // omitted when written at 0.
        reportEvent.sdkInitTime = jSONObject.optLong((StringHelper.getString("")));
        reportEvent.sdkLoadTime = jSONObject.optLong((StringHelper.getString("")));
        reportEvent.launchTime = jSONObject.optLong((StringHelper.getString("")));
        reportEvent.channel = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(reportEvent.channel)) {
            reportEvent.channel = "";
        }
        // subChannel is the last field read. A new ReportEvent field needs a read here and a
        // matching write at the end of buildReportEvent with the same key, or it will be lost in
        // one direction.
        reportEvent.subChannel = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(reportEvent.subChannel)) {
            reportEvent.subChannel = "";
        }

    }

    /**
     * Writes the event's fields into jSONObject and returns that object. A caller-supplied object
     * is not cleared first, so keys it already holds that this method skips stay in it.
     * reportEvent must be non-null.
     */
    public static JSONObject buildReportEvent(ReportEvent reportEvent, JSONObject jSONObject) {
        // A null target is replaced with a new object, so the method never returns null.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Long and int fields here are written only when nonzero, and the reader restores a
        // missing key as 0. For example, a sessionSeq of 0 is omitted and parsed back as 0 with
        // nothing lost.
        if (reportEvent.timestamp != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.timestamp);
        }
        // Strings are written only when non-null and non-empty. A null sessionId is omitted and
        // comes back as an empty string after parsing, not null. A sessionId holding the text
        // "null" is written, but it also comes back empty because of the reader's normalization.
        if (reportEvent.sessionId != null && !reportEvent.sessionId.equals("")) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.sessionId);
        }
        if (reportEvent.sessionSeq != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.sessionSeq);
        }
        if (reportEvent.eventSeq != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.eventSeq);
        }
        if (reportEvent.actionType != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.actionType);
        }
        if (reportEvent.actionData != null && !reportEvent.actionData.equals("")) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.actionData);
        }
        if (reportEvent.llsid != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.llsid);
        }
        // The JSON object fields are passed to putValue without a null check, unlike the strings,
        // so how a null is stored is left to JsonUtils.putValue.
        JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.extraInfo);
        JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.adExtraInfo);
        if (reportEvent.posId != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.posId);
        }
        if (reportEvent.contentType != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.contentType);
        }
        if (reportEvent.realShowType != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.realShowType);
        }
        if (reportEvent.photoId != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.photoId);
        }
        if (reportEvent.position != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.position);
        }
        if (reportEvent.relativePosition != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.relativePosition);
        }
        if (reportEvent.videoDuration != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.videoDuration);
        }
        if (reportEvent.playedDuration != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.playedDuration);
        }
        if (reportEvent.playDuration != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.playDuration);
        }
        if (reportEvent.blockDuration != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.blockDuration);
        }
        if (reportEvent.intervalDuration != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.intervalDuration);
        }
        if (reportEvent.totalIntervalDuration != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.totalIntervalDuration);
        }
        if (reportEvent.stayDuration != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.stayDuration);
        }
        if (reportEvent.blockCount != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.blockCount);
        }
        // contentSourceType is written even when 0. If it were omitted, the reader would
        // substitute its fallback, which need not be 0. Writing it always lets a stored 0 survive
        // a round trip.
        JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.contentSourceType);
        if (reportEvent.pageSource != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.pageSource);
        }
        if (reportEvent.entryPageSource != null && !reportEvent.entryPageSource.equals("")) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.entryPageSource);
        }
        // The URL packages, and reportExtra further down, go through JsonUtils.putJsonModel
        // instead of putValue, so each nested model supplies its own JSON.
        JsonUtils.putJsonModel(jSONObject, (StringHelper.getString("")), reportEvent.urlPackage);
        JsonUtils.putJsonModel(jSONObject, (StringHelper.getString("")), reportEvent.sourceUrlPackage);
        if (reportEvent.enterTime != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.enterTime);
        }
        if (reportEvent.pageName != null && !reportEvent.pageName.equals("")) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.pageName);
        }
        // itemList and tagList are written unconditionally, null or not, mirroring the unguarded
        // object fields above.
        JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.itemList);
        JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.tagList);
        JsonUtils.putJsonModel(jSONObject, (StringHelper.getString("")), reportEvent.reportExtra);
        if (reportEvent.actionSource != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.actionSource);
        }
        if (reportEvent.itemType != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.itemType);
        }
        // resultType and requestType are always written, which matches their fallback reads in
        // parseReportEvent.
        JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.resultType);
        if (reportEvent.adStyle != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.adStyle);
        }
        JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.requestType);
        if (reportEvent.requestInfo != null && !reportEvent.requestInfo.equals("")) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.requestInfo);
        }
        if (reportEvent.errorMsg != null && !reportEvent.errorMsg.equals("")) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.errorMsg);
        }
        // errorCode is always written, so an error code of 0 is kept rather than turned into the
        // reader's fallback.
        JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.errorCode);
        if (reportEvent.creativeId != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.creativeId);
        }
        if (reportEvent.creativeInfo != null && !reportEvent.creativeInfo.equals("")) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.creativeInfo);
        }
        JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.clientExtra);
        JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.downloadInfoList);
        if (reportEvent.downloadDuration != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.downloadDuration);
        }
        // pageType is always written for the same fallback reason, while the status and retry ints
        // that follow are written only when nonzero.
        JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.pageType);
        if (reportEvent.downloadStatus != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.downloadStatus);
        }
        if (reportEvent.installStatus != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.installStatus);
        }
        if (reportEvent.retryCount != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.retryCount);
        }
        JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.eventList);
        // cached is written only when true. The reader's optBoolean turns an absent key back into
        // false.
        if (reportEvent.cached) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.cached);
        }
        if (reportEvent.materialUrl != null && !reportEvent.materialUrl.equals("")) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.materialUrl);
        }
        // loadStatus is the sixth int with a fallback read, so it is written even when 0.
        JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.loadStatus);
        if (reportEvent.clickTime != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.clickTime);
        }
        if (reportEvent.closeTime != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.closeTime);
        }
        if (reportEvent.closeType != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.closeType);
        }
        if (reportEvent.closeReason != null && !reportEvent.closeReason.equals("")) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.closeReason);
        }
        // The timing fields below use the nonzero rule, so a time stored as 0 is indistinguishable
        // from one never set.
        if (reportEvent.loadStartTime != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.loadStartTime);
        }
        if (reportEvent.loadEndTime != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.loadEndTime);
        }
        if (reportEvent.renderStartTime != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.renderStartTime);
        }
        if (reportEvent.renderEndTime != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.renderEndTime);
        }
        if (reportEvent.renderInfo != null && !reportEvent.renderInfo.equals("")) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.renderInfo);
        }
        if (reportEvent.componentName != null && !reportEvent.componentName.equals("")) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.componentName);
        }
        if (reportEvent.componentLoadTime != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.componentLoadTime);
        }
        if (reportEvent.componentRenderTime != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.componentRenderTime);
        }
        if (reportEvent.componentState != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.componentState);
        }
        // componentList and moduleList are written without a condition, while componentVersion
        // between them is written only when nonzero.
        JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.componentList);
        if (reportEvent.componentVersion != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.componentVersion);
        }
        JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.moduleList);
        if (reportEvent.moduleName != null && !reportEvent.moduleName.equals("")) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.moduleName);
        }
        if (reportEvent.moduleVersion != null && !reportEvent.moduleVersion.equals("")) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.moduleVersion);
        }
        if (reportEvent.packageName != null && !reportEvent.packageName.equals("")) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.packageName);
        }
        if (reportEvent.appName != null && !reportEvent.appName.equals("")) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.appName);
        }
        if (reportEvent.appVersion != null && !reportEvent.appVersion.equals("")) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.appVersion);
        }
        // appVersionCode is written only when nonzero, independently of whether the appVersion
        // string was written.
        if (reportEvent.appVersionCode != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.appVersionCode);
        }
        if (reportEvent.deviceInfo != null && !reportEvent.deviceInfo.equals("")) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.deviceInfo);
        }
        if (reportEvent.networkInfo != null && !reportEvent.networkInfo.equals("")) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.networkInfo);
        }
        if (reportEvent.trace != null && !reportEvent.trace.equals("")) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.trace);
        }
        if (reportEvent.traceLevel != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.traceLevel);
        }
        if (reportEvent.traceType != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.traceType);
        }
        if (reportEvent.sdkVersion != null && !reportEvent.sdkVersion.equals("")) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.sdkVersion);
        }
        if (reportEvent.pluginVersion != null && !reportEvent.pluginVersion.equals("")) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.pluginVersion);
        }
        if (reportEvent.sdkApiVersion != null && !reportEvent.sdkApiVersion.equals("")) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.sdkApiVersion);
        }
        // sdkType and the three SDK timing longs after it follow the nonzero rule.
        if (reportEvent.sdkType != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.sdkType);
        }
        if (reportEvent.sdkInitTime != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.sdkInitTime);
        }
        if (reportEvent.sdkLoadTime != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.sdkLoadTime);
        }
        if (reportEvent.launchTime != 0) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.launchTime);
        }
        if (reportEvent.channel != null && !reportEvent.channel.equals("")) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.channel);
        }
        // This write mirrors the last read in parseReportEvent. Keeping both lists in the same
        // order makes a missing counterpart easy to spot.
        if (reportEvent.subChannel != null && !reportEvent.subChannel.equals("")) {
            JsonUtils.putValue(jSONObject, (StringHelper.getString("")), reportEvent.subChannel);
        }
        // Returns either the caller's object or the one created above, so a result can be chained
        // or merged further.
        return jSONObject;
    }

    /**
     * Casts to ReportEvent, so passing any other JsonModel throws a ClassCastException. A null
     * jSONObject does nothing, because of parseReportEvent's guard.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseReportEvent((ReportEvent) jsonModel, jSONObject);
    }

    /**
     * Uses the same cast as parseJson. A null target makes buildReportEvent create and return a
     * new object.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildReportEvent((ReportEvent) jsonModel, jSONObject);
    }
}
