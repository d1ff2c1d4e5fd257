/*
 * Runs one of three synchronous page actions for the web bridge: a close-button action, a
 * slide-enable action that bounds the requested slide count, and a close notice. register binds
 * each action string to its own handler instance, and all of them hold the page weakly. execute
 * picks its branch by the fixed action, so the request body is read only in the slide branch.
 */
package com.bytedance.sdk.openadsdk.core.jsb.handler;

import com.bytedance.sdk.component.bridge.BridgeClient;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.JsbHandler;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdRequestUtils;
import com.bytedance.sdk.openadsdk.core.settings2.AdFeatureUtils;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class PageActionHandler extends JsbHandler<JSONObject, JSONObject> {
    public final String action;
    public final WeakReference<AdRequestUtils> pageRef;

    public PageActionHandler(AdRequestUtils page, String action) {
        this.pageRef = new WeakReference<>(page);
        this.action = action;
    }

    public static void register(BridgeClient client, AdRequestUtils page) {
        client.registerSync(
                StringHelper.getString(""),
                new PageActionHandler(page, StringHelper.getString("")));
        client.registerSync(
                StringHelper.getString(""),
                new PageActionHandler(page, StringHelper.getString("")));
        client.registerSync(
                StringHelper.getString(""),
                new PageActionHandler(page, StringHelper.getString("")));
    }

    /**
     * 次数范围修正
     */
    public static int clampValue(AdModel ad, int value) {
        // A null ad gives a limit of 0. A negative request takes the limit, or 0 if the limit is
        // also negative. A non-negative request is capped by a non-negative limit but passes
        // through when the limit is negative. With limit 5: -1 gives 5, 8 gives 5, 3 gives 3. With
        // limit -1: 3 stays 3, and -1 gives 0.
        int max = ad != null ? ad.getMaxSlideTimes() : 0;
        if (value < 0 || max < 0) { // 无效值
            if (value < 0) {
                value = max < 0 ? 0 : max;
            }
        } else {
            value = Math.min(value, max);
        }
        // When sliding is disabled for the ad, the count is forced to 0 whatever was requested.
        return (AdFeatureUtils.isSlideDisabled(ad)) ? 0 : value;
    }

    @Override
    public JSONObject execute(JSONObject jsonObject, CallContext callContext) {
        JSONObject result = new JSONObject();
        // Page collected: reply with an empty object.
        if (pageRef.get() == null) {
            return result;
        }
        AdRequestUtils page = pageRef.get();
        AdModel ad = page.getAdModel();

        // 先按哈希值分派，再比对动作字符串
        switch (action.hashCode()) {
            // Each hash case still compares the full string, so an action that only shares the
            // hash does nothing.
            case -1055587680:
                if (action.equals(StringHelper.getString(""))) {
                    page.handleCloseButton();
                }
                break;
            case 1254561301:
                if (action.equals(StringHelper.getString(""))) {
                    boolean enable;
                    try {
                        // Enable defaults to 1 (on) and the count to -1, which clampValue turns
                        // into the ad's limit.
                        int intEnable = jsonObject.optInt(StringHelper.getString(""), 1);
                        enable = (intEnable == 1);
                        int slideTimes = clampValue(ad, jsonObject.optInt(StringHelper.getString(""), -1));
                        int code = 0;
                        if (enable) {
                            page.enableSlide(slideTimes);
                        } else {
                            // -1 reports that sliding was not enabled, and the page is left
                            // unchanged.
                            code = -1;
                        }
                        result.put(StringHelper.getString(""), code);
                        // 无论处不处理均返回范围修正的值
                        result.put(StringHelper.getString(""), slideTimes);
                    } catch (JSONException e1) {
                        // A failed put leaves the reply holding whatever was written before it.
                        LogUtils.logException(e1);
                    }
                }
                break;
            case 803356313:
                if (action.equals(StringHelper.getString(""))) {
                    page.handleCloseNotify();
                }
                break;
            default:
                break;
        }
        return result;
    }
}
