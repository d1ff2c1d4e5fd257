/*
 * Serves two synchronous bridge functions on a UgenoInteractComponent that is fetched from the
 * host on each call. One function returns the component's estimated interaction area. The other
 * takes an actual area from the request, stores it on the component and merges it with the
 * estimate. register creates two instances that share the ad model and the host and differ only in
 * action, which selects the branch in execute. The merge either resets the area or updates it with
 * the union of the two rectangles and a ratio, then sends an event to the host; execute returns
 * null except in the estimate branch when a component exists.
 */
package com.bytedance.sdk.openadsdk.core.jsb.handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.bridge.BridgeClient;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.JsbHandler;
import com.bytedance.sdk.openadsdk.core.AdRequestUtils;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.Rect2;
import com.bytedance.sdk.openadsdk.core.ugeno.component.interact.UgenoInteractComponent;
import com.bytedance.sdk.component.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class InteractionAreaFunction extends JsbHandler<JSONObject, JSONObject> {

    public AdModel info;
    public AdRequestUtils host;
    /**
     * Compared with equals in execute, so it must not be null.
     */
    public String action;

    public InteractionAreaFunction(AdModel adModel, AdRequestUtils host, String action) {
        this.info = adModel;
        this.host = host;
        this.action = action;
    }

    /**
     * 注册函数
     *
     * @param client  执行函数的客户端
     * @param adModel 广告数据
     * @param host    宿主
     */
    public static void register(BridgeClient client, AdModel adModel, AdRequestUtils host) {
        //1.注册预估交互区功能
        client.registerSync(StringHelper.getString(""), new InteractionAreaFunction(adModel, host, StringHelper.getString("")));
        //2.注册实际交互区功能
        client.registerSync(StringHelper.getString(""), new InteractionAreaFunction(adModel, host, StringHelper.getString("")));
    }

    @Nullable
    @Override
    public JSONObject execute(@NonNull JSONObject params, @NonNull CallContext callContext) throws JSONException {
        // Fetched again on each call and possibly null; each branch checks it before use.
        UgenoInteractComponent interactComponent = host.getInteractComponent();
        if (action.equals(StringHelper.getString(""))) {
            if (interactComponent != null) {
                return interactComponent.getEstimatedInteractionAreaInfo();
            }
        } else if (action.equals(StringHelper.getString(""))) {
            JSONObject areaJson = null;
            // Only the first element is used; an absent or empty array leaves areaJson null.
            JSONArray areaJsonArray = params.optJSONArray(StringHelper.getString(""));
            if (areaJsonArray != null && areaJsonArray.length() > 0) {
                areaJson = areaJsonArray.getJSONObject(0);
            }
            Rect2 actualArea = null;
            Rect2 currentArea = null;
            if (areaJson != null) {
                actualArea = Rect2.fromJson(areaJson);
                if (interactComponent != null) {
                    // The actual area is stored before the estimate is read back. currentArea can
                    // be non-null only inside this block, which is why the branches below call
                    // interactComponent without a null check.
                    interactComponent.setEasyPlayInteractionAreaInfo(actualArea);
                    currentArea = Rect2.fromJson(interactComponent.getEstimatedInteractionAreaInfo());
                }
            }
            //交互区展示回调
            if (currentArea != null) {
                // Reached when an estimate exists but no actual rectangle was built; the area is
                // cleared with ratio -1.0, reset, and the host is notified.
                if (actualArea == null) {
                    interactComponent.updateInteractionArea(null, -1.0);
                    interactComponent.resetInteractionArea();
                    host.sendEvent(StringHelper.getString(""), null);
                } else {
                    // Example: estimate 100x50 (area 5000), actual 100x100 (area 10000),
                    // intersection 5000; visibleRate is 0.5, so the area is reset. With an actual
                    // area of 100x40 lying inside the estimate, the rate is 1.0 and the merge is
                    // kept.
                    double intersectionArea = Rect2.intersectionArea(currentArea, actualArea);
                    double actualAreaSize = actualArea.width * actualArea.height;
                    double currentAreaSize = currentArea.width * currentArea.height;
                    // Exact zero test: a zero-size estimate is merged with ratio 1.0 and no
                    // visibility check.
                    if (currentAreaSize == 0) {//当前交互区面积为0时直接合并
                        interactComponent.updateInteractionArea(Rect2.union(currentArea, actualArea), 1.0);
                        host.sendEvent(StringHelper.getString(""), null);
                    } else {
                        // A zero-size actual area gets the same reset as low visibility, and the
                        // division below is never reached.
                        if(actualAreaSize != 0) {
                            double visibleRate = intersectionArea / actualAreaSize;
                            //可见率低于80%时过滤
                            boolean filterFeedSricenAreaInfo = visibleRate >= 0.8;
                            LogUtils.d(StringHelper.getString(""), StringHelper.getString("") + currentAreaSize + StringHelper.getString("") + actualAreaSize + StringHelper.getString("") + intersectionArea + StringHelper.getString("") + visibleRate);
                            if (!filterFeedSricenAreaInfo) {
                                interactComponent.updateInteractionArea(null, -1.0);
                                interactComponent.resetInteractionArea();
                                host.sendEvent(StringHelper.getString(""), null);
                            } else {
                                // Ratio is (intersection - estimate) / estimate. For the 100x40
                                // case inside 100x50 this gives (4000 - 5000) / 5000 = -0.2.
                                interactComponent.updateInteractionArea(Rect2.union(currentArea, actualArea), (intersectionArea - currentAreaSize) / currentAreaSize);
                                host.sendEvent(StringHelper.getString(""), null);
                            }
                        } else {
                            interactComponent.updateInteractionArea(null, -1.0);
                            interactComponent.resetInteractionArea();
                            host.sendEvent(StringHelper.getString(""), null);
                        }
                    }
                }
            } else if (interactComponent != null) {
                // Reached when there is no estimate, including when the request carried no area at
                // all; in that case both arguments to union are null.
                interactComponent.updateInteractionArea(Rect2.union(null, actualArea), 1.0);
                host.sendEvent(StringHelper.getString(""), null);
            }
        }
        // The caller gets null from both actions except when an estimate was returned above.
        return null;
    }
}
