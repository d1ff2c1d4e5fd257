/*
 * A reward of type 3 whose amount and target count come from the inherited extraInfo JSON. It
 * counts as ready only while extraInfo is not yet selected, both values are positive and
 * currentCount is below the target. notifyReward hands the amount to the callback, marks extraInfo
 * selected, then confirms, so after one reward isReady is false.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.popup;

import android.app.Activity;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.ConfigItem;
import com.bytedance.sdk.openadsdk.core.widget.RewardDialog;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class TimedReward extends BaseRewardDialog {

    /**
     * Both stay 0 when extraInfo or its JSON is null, which keeps isReady false.
     */
    public int rewardAmount;
    public int targetCount;

    public TimedReward(Activity activity, AdModel model, ConfigItem config) {
        super(activity, model, config);
        // Values are read from the inherited extraInfo, not from the config parameter directly.
        if (extraInfo != null) {
            JSONObject json = extraInfo.getJson();
            if (json != null) {
                rewardAmount = json.optInt(StringHelper.getString(""));
                targetCount = json.optInt(StringHelper.getString(""));
            }
        }
    }

    @Override
    public int getRewardType() {
        return 3;
    }

    @Override
    public float getRatio() {
        return 0.75f;
    }

    @Override
    public Result2 show(RewardCallback callback) {
        return showTemplateDialog(callback);
    }

    public void attachDialog(RewardDialog dialog) {

    }

    @Override
    public String buildPayload() {
        JSONObject result = new JSONObject();
        try {
            result.put(StringHelper.getString(""), StringHelper.getString(""));
            // The amount is sent as text with a fixed suffix, next to one fixed key-value pair.
            result.put(StringHelper.getString(""), rewardAmount + StringHelper.getString(""));
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
        return result.toString();
    }

    @Override
    public boolean isReady() {
        // Once selected, never ready again. Otherwise, for example, amount 10 with target 3 is
        // ready at currentCount 2 and not ready at currentCount 3.
        if (extraInfo != null && extraInfo.isSelected()) {
            return false;
        }
        return rewardAmount > 0 && targetCount > 0 && currentCount < targetCount;
    }

    /**
     * The amount is set on the callback before onConfirm, so the confirm handler already sees it.
     */
    public void notifyReward(RewardCallback callback) {
        if (callback != null) {
            callback.setRewardAmount(rewardAmount);
        }
        // Marking extraInfo selected here is what makes every later isReady call return false.
        extraInfo.setSelected(true);

        if (callback != null) {
            callback.onConfirm();
        }
    }
}
