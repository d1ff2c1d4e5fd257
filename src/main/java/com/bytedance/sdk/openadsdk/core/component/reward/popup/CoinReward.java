/*
 * A reward dialog variant whose amount, count, title and subtitle come from a nested object inside
 * the config JSON. It reports reward type 6 and counts as ready only when both amount and count
 * are non-zero. It builds a JSON payload for the template dialog that show opens through
 * showTemplateDialog.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.popup;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.ConfigItem;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class CoinReward extends BaseRewardDialog {

    /**
     * These stay at 0 or null when the config JSON or the nested object is missing. optInt gives 0
     * for an absent key, which makes isReady return false.
     */
    public int amount;
    public int count;
    public String title;
    public String subtitle;

    public CoinReward(Activity activity, AdModel model, ConfigItem config) {
        super(activity, model, config);
        JSONObject json = config.getJson();
        if (json != null) {
            JSONObject configNovel = json.optJSONObject(StringHelper.getString(""));
            if (configNovel != null) {
                amount = configNovel.optInt(StringHelper.getString(""));
                count = configNovel.optInt(StringHelper.getString(""));

                // optString gives an empty string for an absent key, and buildPayload treats that
                // as missing through TextUtils.isEmpty.
                title = configNovel.optString(StringHelper.getString(""));
                subtitle = configNovel.optString(StringHelper.getString(""));
            }
        }
    }

    @Override
    public int getRewardType() {
        return 6;
    }

    @Override
    public boolean isReady() {
        // Only zero is rejected here: amount 100 with count 0 is not ready, but negative values
        // pass.
        if (amount == 0 || count == 0) {
            return false;
        }
        return true;
    }

    @Override
    public String buildPayload() {
        JSONObject result = new JSONObject();
        try {
            result.put(StringHelper.getString(""), amount);
            // The count is wrapped between two fixed strings.
            result.put(StringHelper.getString(""), StringHelper.getString("") + count + StringHelper.getString(""));
            String descriptionNovel;
            // Four cases: with neither title nor subtitle the text is fixed; with one, that one
            // follows a prefix; with both, the title and subtitle are joined after a prefix.
            if (TextUtils.isEmpty(title)) {
                if (TextUtils.isEmpty(subtitle)) {
                    descriptionNovel = StringHelper.getString("");
                } else {
                    descriptionNovel = StringHelper.getString("") + subtitle;
                }
            } else {
                if (TextUtils.isEmpty(subtitle)) {
                    descriptionNovel = StringHelper.getString("") + title;
                } else {
                    descriptionNovel = StringHelper.getString("") + title + StringHelper.getString("") + subtitle;
                }
            }
            // The title is stored as read, even when empty, next to the combined description.
            result.put(StringHelper.getString(""), title);
            result.put(StringHelper.getString(""), descriptionNovel);
        } catch (JSONException e) {
            // A JSON failure is only logged; the method still returns the fields put before the
            // failure, which can be an empty object.
            LogUtils.logException(e);
        }
        return result.toString();
    }

    @Override
    public float getRatio() {
        return 0.55f;
    }

    @Override
    public Result2 show(RewardCallback callback) {
        return showTemplateDialog(callback);
    }
}
