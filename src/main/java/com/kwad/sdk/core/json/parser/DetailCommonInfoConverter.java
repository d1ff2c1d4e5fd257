/*
 * Reads and writes the three integer settings of AdStyleInfo.PlayDetailInfo.DetailCommonInfo.
 * parseJson uses optInt, which gives 0 for a missing key and truncates numeric strings or doubles,
 * so 2.9 becomes 2. toJson writes a field only when it is non-zero. A null input object leaves the
 * model untouched on parse and yields a fresh object on write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class DetailCommonInfoConverter implements JsonConverter {
    public static void parseJson(AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        detailCommonInfo.middleEndcardShowTime = jSONObject.optInt(StringHelper.getString(""));
        detailCommonInfo.rewardFullClickSwitch = jSONObject.optInt(StringHelper.getString(""));
        detailCommonInfo.rewardInteractionType = jSONObject.optInt(StringHelper.getString(""));
    }

    public static JSONObject toJson(AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is the value parseJson gives an absent key, so skipping it keeps parse and write
        // symmetric. For example, a field of 0 produces no key and reads back as 0.
        if (detailCommonInfo.middleEndcardShowTime != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), detailCommonInfo.middleEndcardShowTime);
        }
        if (detailCommonInfo.rewardFullClickSwitch != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), detailCommonInfo.rewardFullClickSwitch);
        }
        if (detailCommonInfo.rewardInteractionType != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), detailCommonInfo.rewardInteractionType);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((AdStyleInfo.PlayDetailInfo.DetailCommonInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdStyleInfo.PlayDetailInfo.DetailCommonInfo) jsonModel, jSONObject);
    }
}
