/*
 * Shows a reward popup by handing it to the first configured reward type that displays
 * successfully. show reads the ad's config items and, for item types 1 to 6, creates the matching
 * dialog. It copies this dialog's params, content, count value and template name into that dialog
 * and returns the first successful Result2. The last handler created stays in the handler field,
 * and buildPayload and setContent forward to it afterwards.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.popup;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.core.settings2.AdFeatureUtils;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.ConfigItem;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class RewardChainController extends BaseRewardDialog {

    /**
     * Null until show meets a known item type; after that it holds the most recently created
     * dialog.
     */
    public BaseRewardDialog handler;

    public RewardChainController(Activity activity, AdModel adInfo) {
        super(activity, adInfo);
    }

    /**
     * Returns null before any handler exists. Otherwise it adds templateName to the handler's JSON
     * payload under a fixed key; on a JSONException it returns the handler's payload unchanged.
     */
    @Override
    public String buildPayload() {
        if (null == handler) {
            return null;
        }
        String payload = handler.buildPayload();
        try {
            JSONObject object = new JSONObject(payload);
            object.put(StringHelper.getString(""), this.templateName);
            payload = object.toString();
        } catch (JSONException ignored) {
        }
        return payload;
    }

    @Override
    public Result2 show(final RewardCallback listener) {
        ArrayList<ConfigItem> configs = AdFeatureUtils.getItems(adInfo);
        // A null list fails with code 0 and an empty message. An empty list reaches the same
        // failure at the end.
        if (null == configs) {
            return new Result2(false, 0, "");
        }

        for (ConfigItem config : configs) {
            switch (config.getItemType()) {
                case 1: {
                    handler = new DefaultRewardType(activity, adInfo, config);
                }
                break;
                case 2: {
                    handler = new NumberRewardType(activity, adInfo, config);
                }
                break;
                case 3: {
                    handler = new TimedReward(activity, adInfo, config);
                }
                break;
                case 4: {
                    handler = new RatingRewardType(activity, adInfo, config);
                }
                break;
                case 5: {
                    handler = new PriceRewardType(activity, adInfo, config);
                }
                break;
                case 6: {
                    handler = new CoinReward(activity, adInfo, config);
                }
                break;
                default: {
                    // unknown types keep the previously created handler
                }
                break;
            }
            // Skips items for as long as no known type has produced a handler yet.
            if (null == handler) {
                continue;
            }
            handler.putParams(params);
            handler.putParams(params);
            handler.setContent(contentOverride);
            handler.setContent(contentOverride);
            handler.setCountValue(countValue);
            handler.setTemplateName(this.templateName);
            handler.setCountValue(countValue);
            handler.setTemplateName(templateName);
            handler.putParams(params);
            handler.setContent(getContent());

            Result2 result2 = handler.show(listener);
            // The first success is returned. On a failure the loop moves on to the next item.
            if (result2.isSuccess()) {
                return result2;
            }
        }
        return new Result2(false, 0, "");

    }

    /**
     * Stores the content through super and also forwards it to the current handler, so later
     * changes reach the dialog that is showing.
     */
    @Override
    public void setContent(String payload) {
        super.setContent(payload);
        if (null == handler) {
            return;
        }
        handler.setContent(payload);
    }
}
