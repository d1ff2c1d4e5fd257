/*
 * Template reward popup whose readiness is the inherited ready flag, so a caller must set ready to
 * true before show; otherwise showTemplateDialog returns failure without loading anything. Its
 * payload is one fixed StringHelper entry, rendered at 0.85 scale with result code 4.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.popup;

import android.app.Activity;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.ConfigItem;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class RatingRewardType extends BaseRewardDialog {

    public RatingRewardType(Activity activity, AdModel adModel, ConfigItem extraInfo) {
        super(activity, adModel, extraInfo);
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public BaseRewardDialog.Result2 show(RewardCallback callback) {
        return showTemplateDialog(callback);
    }

    @Override
    public float getRatio() {
        return 0.85F;
    }

    @Override
    public int getRewardType() {
        return 4;
    }

    @Override
    public String buildPayload() {
        JSONObject extra = new JSONObject();
        try {
            // The entry depends on no field, so every show binds the same data.
            extra.put(StringHelper.getString(""), StringHelper.getString(""));
        } catch (JSONException e) {
            LogUtils.d(e);
        }
        return extra.toString();
    }
}
