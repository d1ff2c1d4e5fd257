/*
 * Applies a named template action to a native express ad. For one recognised name it reads an
 * integer from the action's query, clamps it against the ad model through PageActionHandler and
 * passes the result to the ad.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.express.styling;

import com.bytedance.adsdk.ugeno.action.ActionGroup;
import com.bytedance.sdk.openadsdk.core.jsb.handler.PageActionHandler;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressAd;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import app.download.core.StringHelper;

/**
 * 模板动作应用工具。
 */
public class ExpressStyleApplier {

    public static final HashSet<String> allowedKeys =
            new HashSet<>(Arrays.asList(StringHelper.getString("")));

    /**
     * 按动作名称把动作参数应用到 express 对象。
     *
     * @param ad express 对象
     * @param slot 广告数据
     * @param name 动作命名
     * @param action 动作对象
     */
    public static void apply(NativeExpressAd ad, AdModel slot, String name, ActionGroup.Action action) {
        if (action == null || ad == null) {
            return;
        }

        Map<String, String> query = action.getQuery();
        // name must be non-null, since equals is called on it; any other name leaves the ad
        // untouched.
        if (name.equals(StringHelper.getString(""))) {
            // Falls back to 0, and still applies it, when the query is missing or its value does
            // not parse, for example "abc". A missing key also gives 0, because parseInt(null)
            // throws NumberFormatException. Only a parsed value is clamped.
            int mute = 0;
            if (query != null) {
                try {
                    mute = Integer.parseInt(query.get(StringHelper.getString("")));
                    mute = PageActionHandler.clampValue(slot, mute);
                } catch (NumberFormatException ignored) {
                    // ignore
                }
            }
            ad.applyActionValue(mute);
        }
    }

}
