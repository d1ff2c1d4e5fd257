/*
 * Converts a TKAdLiveShopItemInfo's four string fields to and from a JSONObject: item id, image
 * URL, title and price. Decoding reads each with optString, so absent keys give "", and maps the
 * text "null" to "" as well. Encoding writes a field only when it is non-null and non-empty. Price
 * stays a string throughout, so no numeric parsing or formatting happens here.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class TKAdLiveShopItemJson implements JsonConverter {
  public static void decodeFields(TKAdLiveShopItemInfo model, JSONObject json) {
    if (json == null) {
      return;
    }

    model.itemId = json.optString(StringHelper.getString(""));
    // Without this step, a JSON null would reach the model as the text "null" and later be written
    // back as that text.
    if (JSONObject.NULL.toString().equals(model.itemId)) {
      model.itemId = "";
    }

    model.imageUrl = json.optString(StringHelper.getString(""));
    if (JSONObject.NULL.toString().equals(model.imageUrl)) {
      model.imageUrl = "";
    }

    model.title = json.optString(StringHelper.getString(""));
    if (JSONObject.NULL.toString().equals(model.title)) {
      model.title = "";
    }

    model.price = json.optString(StringHelper.getString(""));
    if (JSONObject.NULL.toString().equals(model.price)) {
      model.price = "";
    }
  }

  public static JSONObject encodeFields(TKAdLiveShopItemInfo parserJson, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }

    // One local is reused for all four fields; each check must read the field just assigned to it,
    // or one field's presence would depend on another's value.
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
      // A price of "" is omitted, and decoding an object without it yields "" again, so the round
      // trip holds.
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
