/*
 * Converts an AdMatrixInfo reward-video task block (template id, show time, duration, task type,
 * threshold time) to and from JSON. a reads the four ints with fallbacks parsed from StringHelper
 * strings and turns a JSON null template id into an empty string. b writes the id only when
 * non-empty and the four ints always. The JsonConverter overrides cast a generic model and
 * delegate.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class jf implements JsonConverter {
    public static void a(AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo, JSONObject rewardVideoTaskInfoJson) {
        // Null JSON returns at once, leaving every field of the task info unchanged.
        if (rewardVideoTaskInfoJson == null) {
            return;
        }
        rewardVideoTaskInfo.templateId = rewardVideoTaskInfoJson.optString(StringHelper.getString(""));
        // optString reports a JSON null as the text null; this maps it to an empty string, which b
        // then leaves out.
        if (JSONObject.NULL.toString().equals(rewardVideoTaskInfo.templateId)) {
            rewardVideoTaskInfo.templateId = "";
        }
        // Missing or non-numeric entries take the parsed fallback, so 0 is stored only when the
        // JSON actually holds 0.
        rewardVideoTaskInfo.showTime = rewardVideoTaskInfoJson.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
        rewardVideoTaskInfo.duration = rewardVideoTaskInfoJson.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
        rewardVideoTaskInfo.taskType = rewardVideoTaskInfoJson.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
        rewardVideoTaskInfo.thresholdTime = rewardVideoTaskInfoJson.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
    }

    public static JSONObject b(AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo, JSONObject rewardVideoTaskInfoJson) {
        if (rewardVideoTaskInfoJson == null) {
            rewardVideoTaskInfoJson = new JSONObject();
        }
        if (rewardVideoTaskInfo.templateId != null && !rewardVideoTaskInfo.templateId.equals("")) {
            JsonUtils.putValue(rewardVideoTaskInfoJson, StringHelper.getString(""), rewardVideoTaskInfo.templateId);
        }
        // Written even at 0 so that a round trip keeps 0 instead of reverting to the read
        // fallback.
        JsonUtils.putValue(rewardVideoTaskInfoJson, StringHelper.getString(""), rewardVideoTaskInfo.showTime);
        JsonUtils.putValue(rewardVideoTaskInfoJson, StringHelper.getString(""), rewardVideoTaskInfo.duration);
        JsonUtils.putValue(rewardVideoTaskInfoJson, StringHelper.getString(""), rewardVideoTaskInfo.taskType);
        JsonUtils.putValue(rewardVideoTaskInfoJson, StringHelper.getString(""), rewardVideoTaskInfo.thresholdTime);
        return rewardVideoTaskInfoJson;
    }

    @Override
    public final void a(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException for any model that is not a RewardVideoTaskInfo.
        a((AdMatrixInfo.RewardVideoTaskInfo) model, json);
    }

    @Override
    public final JSONObject b(JsonModel model, JSONObject json) {
        return b((AdMatrixInfo.RewardVideoTaskInfo) model, json);
    }
}
