/*
 * Template reward popup keyed on the price from the ad's AdSetting, read once in the constructor.
 * It is ready only for a non-null, non-empty price that differs from one StringHelper value. Its
 * payload holds the price plus a flag for a non-zero numeric price, and it is rendered at 0.6
 * scale with result code 5.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.popup;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.AdSetting;
import com.bytedance.sdk.openadsdk.core.settings2.ConfigItem;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class PriceRewardType extends BaseRewardDialog {

    public String price;

    public PriceRewardType(Activity activity, AdModel adModel, ConfigItem extraInfo) {
        super(activity, adModel, extraInfo);

        // A missing setting leaves price null, which isReady rejects.
        AdSetting setting = adInfo.getAdSetting();
        if (setting != null) {
            price = setting.getPrice();
        }
    }

    @Override
    public boolean isReady() {

        if (price == null) {
            return false;
        }

        if (price.equals(StringHelper.getString(""))) {
            return false;
        }

        return !TextUtils.isEmpty(price);
    }

    @Override
    public String buildPayload() {
        JSONObject extra = new JSONObject();
        try {
            extra.put(StringHelper.getString(""), price);

            boolean isHongbao = false;
            try {
                // Examples: "1.5" gives true, "0" or "0.00" gives false, and text that does not
                // parse leaves the flag false.
                double hongbaoValue = Double.parseDouble(price);
                isHongbao = (hongbaoValue != 0.0);
            } catch (NumberFormatException e) {
                // ignore
            }

            extra.put(StringHelper.getString(""), isHongbao);
        } catch (JSONException e) {
            LogUtils.d(e);
        }
        return extra.toString();
    }

    @Override
    public BaseRewardDialog.Result2 show(RewardCallback callback) {
        return showTemplateDialog(callback);
    }

    @Override
    public float getRatio() {
        return 0.6F;
    }

    @Override
    public int getRewardType() {
        return 5;
    }
}
