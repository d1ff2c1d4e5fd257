/*
 * Reads and writes the single text field of a RewardTextInfo. A JSON null or a missing key reads
 * as an empty string, and an empty or null text is left out on write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.component.model.RewardTextInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class RewardTextInfoParser implements JsonConverter {
    public static void readFromJson(RewardTextInfo rewardTextInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        rewardTextInfo.text = json.optString(StringHelper.getString(""));
        // Clears the text "null" that optString yields for a JSON null value.
        if (JSONObject.NULL.toString().equals(rewardTextInfo.text)) {
            rewardTextInfo.text = "";
        }
    }

    /**
     * When json is null a new object is created; in either case the object that received the key
     * is returned.
     */
    public static JSONObject writeToJson(RewardTextInfo rewardTextInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String text = rewardTextInfo.text;
        if (text != null && !text.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), rewardTextInfo.text);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((RewardTextInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((RewardTextInfo) jsonModel, json);
    }
}
