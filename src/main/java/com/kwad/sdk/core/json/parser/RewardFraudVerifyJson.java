/*
 * Converts FraudVerifyHandler.FraudVerifyParams, which holds one nested
 * RewardFraudVerifyRespInfo.FraudDataInfo, to and from a JSONObject. Decoding creates a fresh
 * nested object and hands it the sub-object stored under the field's key. Encoding stores the
 * nested model through JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.jsbridge.FraudVerifyHandler.FraudVerifyParams;
import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class RewardFraudVerifyJson implements JsonConverter {
  public static void decodeFields(FraudVerifyParams model, JSONObject json) {
    if (json == null) {
      return;
    }

    // The nested object is replaced whenever the outer object is non-null; if the key is missing,
    // optJSONObject returns null and that null is what parseJson receives.
    model.fraudInfo = new RewardFraudVerifyRespInfo.FraudDataInfo();
    model.fraudInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
  }

  public static JSONObject encodeFields(FraudVerifyParams parserJson, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }

    // No null or emptiness check is made here; a null fraudInfo is passed straight to putModel.
    JsonUtils.putModel(json, StringHelper.getString(""), parserJson.fraudInfo);
    return json;
  }

  @Override
  public final void parseJson(JsonModel parserJson, JSONObject json) {
    decodeFields((FraudVerifyParams)parserJson, json);
  }

  @Override
  public final JSONObject toJson(JsonModel parserJson, JSONObject json) {
    return encodeFields((FraudVerifyParams) parserJson, json);
  }
}
