package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class TKAdLiveShopItemJson implements JsonConverter {
  public static void decodeFields(TKAdLiveShopItemInfo obj, JSONObject json) {
    if (json == null) {
      return;
    }

    obj.itemId = json.optString(StringHelper.getString(""));
    if (JSONObject.NULL.toString().equals(obj.itemId)) {
      obj.itemId = "";
    }

    obj.imageUrl = json.optString(StringHelper.getString(""));
    if (JSONObject.NULL.toString().equals(obj.imageUrl)) {
      obj.imageUrl = "";
    }

    obj.title = json.optString(StringHelper.getString(""));
    if (JSONObject.NULL.toString().equals(obj.title)) {
      obj.title = "";
    }

    obj.price = json.optString(StringHelper.getString(""));
    if (JSONObject.NULL.toString().equals(obj.price)) {
      obj.price = "";
    }
  }

  public static JSONObject encodeFields(TKAdLiveShopItemInfo parserJson, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }

    String itemId = parserJson.itemId;
    if (itemId != null && !itemId.equals("")) {
      JsonUtils.putValue(json, StringHelper.getString(""), parserJson.itemId);
    }

    itemId = parserJson.imageUrl;
    if (itemId != null && !itemId.equals("")) {
      JsonUtils.putValue(json, StringHelper.getString(""), parserJson.imageUrl);
    }

    itemId = parserJson.title;
    if (itemId != null && !itemId.equals("")) {
      JsonUtils.putValue(json, StringHelper.getString(""), parserJson.title);
    }

    itemId = parserJson.price;
    if (itemId != null && !itemId.equals("")) {
      JsonUtils.putValue(json, StringHelper.getString(""), parserJson.price);
    }
    return json;
  }

  @Override
  public final void parseJson(JsonModel parserJson, JSONObject json) {
    decodeFields((TKAdLiveShopItemInfo)parserJson, json);
  }

  @Override
  public final JSONObject toJson(JsonModel parserJson, JSONObject json) {
    return encodeFields((TKAdLiveShopItemInfo) parserJson, json);
  }
}
