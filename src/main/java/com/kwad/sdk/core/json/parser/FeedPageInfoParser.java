/*
 * Maps sixteen scalar fields and one list of FeedMaterialInfo entries of a FeedPageInfo to and
 * from a flat JSON object. Numbers are read with optInt or optLong, which default to 0, and
 * strings with optString, with the text "null" cleared to empty. Writing omits every scalar equal
 * to 0 or empty, so default values produce no keys. The list is rebuilt from the JSON array on
 * each read, with each element parsed by FeedMaterialInfo.parseJson, and it is always written
 * back.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public final class FeedPageInfoParser implements JsonConverter {
    public static void readFromJson(FeedPageInfo feedPageInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt truncates fractional numbers and parses numeric strings; anything else, or a
        // missing key, gives 0.
        feedPageInfo.status = json.optInt(StringHelper.getString(""));
        feedPageInfo.loadStatus = json.optInt(StringHelper.getString(""));
        feedPageInfo.adNum = json.optInt(StringHelper.getString(""));
        feedPageInfo.type = json.optInt(StringHelper.getString(""));
        // loadType is a long field, unlike the int type fields around it, and it is written back
        // as a long at the matching step of writeToJson.
        feedPageInfo.loadType = json.optLong(StringHelper.getString(""));
        feedPageInfo.loadDataDuration = json.optLong(StringHelper.getString(""));
        feedPageInfo.resourceLoadDuration = json.optLong(StringHelper.getString(""));
        feedPageInfo.materialType = json.optInt(StringHelper.getString(""));
        feedPageInfo.materialUrl = json.optString(StringHelper.getString(""));
        // Here and for extMsg and abParams below, the text "null", which optString produces for a
        // JSON null, is turned into an empty string.
        if (JSONObject.NULL.toString().equals(feedPageInfo.materialUrl)) {
            feedPageInfo.materialUrl = "";
        }
        feedPageInfo.renderDuration = json.optLong(StringHelper.getString(""));
        feedPageInfo.renderType = json.optInt(StringHelper.getString(""));
        feedPageInfo.expectedRenderType = json.optInt(StringHelper.getString(""));
        feedPageInfo.convertDuration = json.optLong(StringHelper.getString(""));
        feedPageInfo.extMsg = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(feedPageInfo.extMsg)) {
            feedPageInfo.extMsg = "";
        }
        feedPageInfo.abParams = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(feedPageInfo.abParams)) {
            feedPageInfo.abParams = "";
        }
        feedPageInfo.callbackType = json.optInt(StringHelper.getString(""));
        // The list is replaced even when the key is missing, so a read never keeps entries from an
        // earlier parse. A non-object element still adds an entry, so the list and array lengths
        // stay equal.
        feedPageInfo.materialInfoList = new ArrayList();
        JSONArray materialArray = json.optJSONArray(StringHelper.getString(""));
        if (materialArray != null) {
            for (int i = 0; i < materialArray.length(); i++) {
                FeedPageInfo.FeedMaterialInfo feedMaterialInfo = new FeedPageInfo.FeedMaterialInfo();
                feedMaterialInfo.parseJson(materialArray.optJSONObject(i));
                feedPageInfo.materialInfoList.add(feedMaterialInfo);
            }
        }
    }

    /**
     * Adds keys to the passed object, or to a new one when json is null, and returns it. For
     * example, status 2, adNum 0 and materialUrl "" add only the status key among those three, and
     * the list is added as well.
     */
    public static JSONObject writeToJson(FeedPageInfo feedPageInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int status = feedPageInfo.status;
        if (status != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), status);
        }
        int loadStatus = feedPageInfo.loadStatus;
        if (loadStatus != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), loadStatus);
        }
        int adNum = feedPageInfo.adNum;
        if (adNum != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), adNum);
        }
        int type = feedPageInfo.type;
        if (type != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), type);
        }
        long loadType = feedPageInfo.loadType;
        if (loadType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), loadType);
        }
        long loadDataDuration = feedPageInfo.loadDataDuration;
        if (loadDataDuration != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), loadDataDuration);
        }
        long resourceLoadDuration = feedPageInfo.resourceLoadDuration;
        if (resourceLoadDuration != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), resourceLoadDuration);
        }
        int materialType = feedPageInfo.materialType;
        if (materialType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), materialType);
        }
        String materialUrl = feedPageInfo.materialUrl;
        if (materialUrl != null && !materialUrl.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), feedPageInfo.materialUrl);
        }
        long renderDuration = feedPageInfo.renderDuration;
        if (renderDuration != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), renderDuration);
        }
        int renderType = feedPageInfo.renderType;
        if (renderType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), renderType);
        }
        int expectedRenderType = feedPageInfo.expectedRenderType;
        if (expectedRenderType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), expectedRenderType);
        }
        long convertDuration = feedPageInfo.convertDuration;
        if (convertDuration != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), convertDuration);
        }
        String extMsg = feedPageInfo.extMsg;
        if (extMsg != null && !extMsg.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), feedPageInfo.extMsg);
        }
        String abParams = feedPageInfo.abParams;
        if (abParams != null && !abParams.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), feedPageInfo.abParams);
        }
        int callbackType = feedPageInfo.callbackType;
        if (callbackType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), callbackType);
        }
        // Unlike every scalar above, the list is passed to JsonUtils.putValue without an empty or
        // null check, so the output for an empty or null list is decided there.
        JsonUtils.putValue(json, StringHelper.getString(""), feedPageInfo.materialInfoList);
        return json;
    }

    /**
     * Casts to FeedPageInfo, so any other model type raises ClassCastException.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((FeedPageInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((FeedPageInfo) jsonModel, json);
    }
}
