/*
 * Template reward popup for a numeric reward: it shows only when the number-reward feature is on
 * for the ad, countValue parses to a non-zero int, and a template name is set. Its payload carries
 * countValue, templateName and count, and the template dialog uses 0.75 scale and result code 2.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.popup;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.settings2.AdFeatureUtils;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.ConfigItem;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class NumberRewardType extends BaseRewardDialog {

    public NumberRewardType(Activity activity, AdModel adModel, ConfigItem extraInfo) {
        super(activity, adModel, extraInfo);
    }

    @Override
    public boolean isReady() {
        boolean enable1 = AdFeatureUtils.isNumberRewardEnabled(adInfo);

        if (!enable1) {
            return false;
        }

        try {
            // A null or non-numeric countValue throws and yields false; "0" is refused, while
            // values such as "5" or "-3" pass.
            int countInt = Integer.parseInt(this.countValue);
            // 给0就不展示，给其他数额都得展示
            if (countInt == 0) return false;
        } catch (Exception e) {
            return false;
        }


        // Once parsing has succeeded countValue is non-empty, so in effect this checks
        // templateName.
        return !TextUtils.isEmpty(countValue) && !TextUtils.isEmpty(templateName);
    }

    @Override
    public String buildPayload() {
        JSONObject extra = new JSONObject();
        try {
            // The first entry wraps count between two StringHelper strings; count itself is also
            // stored as a number in the last entry.
            extra.put(StringHelper.getString(""), StringHelper.getString("") + count + StringHelper.getString(""));
            extra.put(StringHelper.getString(""), countValue);
            extra.put(StringHelper.getString(""), templateName);
            extra.put(StringHelper.getString(""), count);
        } catch (JSONException e) {
            LogUtils.d(e);
        }
        return extra.toString();
    }

    @Override
    public float getRatio() {
        return 0.75F;
    }

    @Override
    public int getRewardType() {
        return 2;
    }

    @Override
    public BaseRewardDialog.Result2 show(RewardCallback callback) {
        return showTemplateDialog(callback);
    }
}
