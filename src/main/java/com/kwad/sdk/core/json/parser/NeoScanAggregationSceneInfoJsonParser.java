/*
 * Converts AdGlobalConfigInfo.NeoScanAggregationSceneInfo, four booleans and two ints, to and from
 * a flat JSON object. The reader and writer go through the same six fields in the same order. The
 * writer leaves out false and 0, and the reader turns missing keys back into false and 0, so those
 * defaults survive a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class NeoScanAggregationSceneInfoJsonParser
  implements JsonConverter
{
  public static void readSceneInfo(AdGlobalConfigInfo.NeoScanAggregationSceneInfo paramNeoScanAggregationSceneInfo, JSONObject paramJSONObject)
  {
    // With null JSON every field keeps its old value; a non-null object overwrites all six, even
    // when some keys are missing.
    if (paramJSONObject == null) {
      return;
    }
    paramNeoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger = paramJSONObject.optBoolean(StringHelper.getString(""));
    // optInt truncates fractions and falls back to 0, so 4.9 becomes 4 and a missing key or
    // non-numeric text becomes 0.
    paramNeoScanAggregationSceneInfo.neoCountDownTime = paramJSONObject.optInt(StringHelper.getString(""));
    paramNeoScanAggregationSceneInfo.noActionStopCountDown = paramJSONObject.optBoolean(StringHelper.getString(""));
    paramNeoScanAggregationSceneInfo.noActionTime = paramJSONObject.optInt(StringHelper.getString(""));
    paramNeoScanAggregationSceneInfo.guidSwipezShowMore = paramJSONObject.optBoolean(StringHelper.getString(""));
    paramNeoScanAggregationSceneInfo.mute = paramJSONObject.optBoolean(StringHelper.getString(""));
  }
  
  public static JSONObject writeSceneInfo(AdGlobalConfigInfo.NeoScanAggregationSceneInfo paramNeoScanAggregationSceneInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // Each boolean is written only when true. A scene with only mute set produces a single key.
    if (paramNeoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), paramNeoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger);
    }
    // Only non-zero counts are written, so a time of 0 is omitted and still reads back as 0.
    // Negative values are written, since the check is != 0.
    if (paramNeoScanAggregationSceneInfo.neoCountDownTime != 0) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), paramNeoScanAggregationSceneInfo.neoCountDownTime);
    }
    if (paramNeoScanAggregationSceneInfo.noActionStopCountDown) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), paramNeoScanAggregationSceneInfo.noActionStopCountDown);
    }
    if (paramNeoScanAggregationSceneInfo.noActionTime != 0) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), paramNeoScanAggregationSceneInfo.noActionTime);
    }
    if (paramNeoScanAggregationSceneInfo.guidSwipezShowMore) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), paramNeoScanAggregationSceneInfo.guidSwipezShowMore);
    }
    // When every field is at its default, the returned object gains no keys.
    if (paramNeoScanAggregationSceneInfo.mute) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), paramNeoScanAggregationSceneInfo.mute);
    }
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // The cast fails with ClassCastException for any other model type.
    readSceneInfo((AdGlobalConfigInfo.NeoScanAggregationSceneInfo) paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeSceneInfo((AdGlobalConfigInfo.NeoScanAggregationSceneInfo) paramJsonModel, paramJSONObject);
  }
}
