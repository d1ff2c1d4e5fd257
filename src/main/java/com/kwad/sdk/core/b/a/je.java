package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.z;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class je implements d_2 {
    public static void a(AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo, JSONObject rewardVideoInteractInfoJson) {
        if (rewardVideoInteractInfoJson == null) {
            return;
        }
        rewardVideoInteractInfo.templateId = rewardVideoInteractInfoJson.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.templateId)) {
            rewardVideoInteractInfo.templateId = "";
        }
        rewardVideoInteractInfo.showTime = rewardVideoInteractInfoJson.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
        rewardVideoInteractInfo.duration = rewardVideoInteractInfoJson.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
        rewardVideoInteractInfo.rewardTime = rewardVideoInteractInfoJson.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
        rewardVideoInteractInfo.intervalShow = rewardVideoInteractInfoJson.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
        rewardVideoInteractInfo.dayMaxLimit = rewardVideoInteractInfoJson.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
        rewardVideoInteractInfo.style = rewardVideoInteractInfoJson.optInt(StringHelper.getString(""));
        rewardVideoInteractInfo.successfulMsg = rewardVideoInteractInfoJson.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.successfulMsg)) {
            rewardVideoInteractInfo.successfulMsg = "";
        }
        rewardVideoInteractInfo.errorMsg = rewardVideoInteractInfoJson.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.errorMsg)) {
            rewardVideoInteractInfo.errorMsg = "";
        }
        rewardVideoInteractInfo.styleInfo = new AdMatrixInfo.StyleInfo();
        rewardVideoInteractInfo.styleInfo.parseJson(rewardVideoInteractInfoJson.optJSONObject(StringHelper.getString("")));
    }

    public static JSONObject b(AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo, JSONObject rewardVideoInteractInfoJson) {
        if (rewardVideoInteractInfoJson == null) {
            rewardVideoInteractInfoJson = new JSONObject();
        }
        if (rewardVideoInteractInfo.templateId != null && !rewardVideoInteractInfo.templateId.equals("")) {
            z.putValue(rewardVideoInteractInfoJson, StringHelper.getString(""), rewardVideoInteractInfo.templateId);
        }
        z.putValue(rewardVideoInteractInfoJson, StringHelper.getString(""), rewardVideoInteractInfo.showTime);
        z.putValue(rewardVideoInteractInfoJson, StringHelper.getString(""), rewardVideoInteractInfo.duration);
        z.putValue(rewardVideoInteractInfoJson, StringHelper.getString(""), rewardVideoInteractInfo.rewardTime);
        z.putValue(rewardVideoInteractInfoJson, StringHelper.getString(""), rewardVideoInteractInfo.intervalShow);
        z.putValue(rewardVideoInteractInfoJson, StringHelper.getString(""), rewardVideoInteractInfo.dayMaxLimit);
        if (rewardVideoInteractInfo.style != 0) {
            z.putValue(rewardVideoInteractInfoJson, StringHelper.getString(""), rewardVideoInteractInfo.style);
        }
        if (rewardVideoInteractInfo.successfulMsg != null && !rewardVideoInteractInfo.successfulMsg.equals("")) {
            z.putValue(rewardVideoInteractInfoJson, StringHelper.getString(""), rewardVideoInteractInfo.successfulMsg);
        }
        if (rewardVideoInteractInfo.errorMsg != null && !rewardVideoInteractInfo.errorMsg.equals("")) {
            z.putValue(rewardVideoInteractInfoJson, StringHelper.getString(""), rewardVideoInteractInfo.errorMsg);
        }
        z.a(rewardVideoInteractInfoJson, StringHelper.getString(""), rewardVideoInteractInfo.styleInfo);
        return rewardVideoInteractInfoJson;
    }

    @Override
    public final void a(b_2 model, JSONObject json) {
        a((AdMatrixInfo.RewardVideoInteractInfo) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((AdMatrixInfo.RewardVideoInteractInfo) model, json);
    }
}
