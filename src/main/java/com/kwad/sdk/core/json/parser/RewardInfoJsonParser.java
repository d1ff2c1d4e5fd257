/*
 * Converts a RewardInfoModel's long play duration and int play count to and from JSON.
 * readFromJson uses optLong and optInt, so a missing value becomes 0, and writeToJson omits any
 * field that is 0. The JsonConverter methods cast the model and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.model.RewardInfoModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class RewardInfoJsonParser
  implements JsonConverter
{
  public static void readFromJson(RewardInfoModel paramRewardInfoModel, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // The duration is read as a long, so values beyond the int range are kept.
    paramRewardInfoModel.playDuration = paramJSONObject.optLong(StringHelper.getString(""));
    paramRewardInfoModel.playCount = paramJSONObject.optInt(StringHelper.getString(""));
  }
  
  public static JSONObject writeToJson(RewardInfoModel paramRewardInfoModel, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // Each number is written only when non-zero; an omitted key reads back as 0.
    long l = paramRewardInfoModel.playDuration;
    if (l != 0L) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), l);
    }
    int playCount = paramRewardInfoModel.playCount;
    if (playCount != 0) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), playCount);
    }
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readFromJson((RewardInfoModel)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeToJson((RewardInfoModel)paramJsonModel, paramJSONObject);
  }
}
