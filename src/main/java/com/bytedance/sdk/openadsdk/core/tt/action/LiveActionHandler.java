/*
 * Gates an ad action on live-stream state. handle asks EventReporter to check the state for the ad
 * and liveId, and results 1 and 2 count as handled and run reportReward on extras. Any other
 * immediate result passes the map to the next handler. The listener given to checkLiveState later
 * tries the next handler as well and, if that fails, passes extras to actionListener.
 */
package com.bytedance.sdk.openadsdk.core.tt.action;

import com.bytedance.sdk.openadsdk.core.interaction.click.b_2;
import com.bytedance.sdk.openadsdk.core.live.EventReporter;
import com.bytedance.sdk.openadsdk.core.live.ad.AdShowListener;
import com.bytedance.sdk.openadsdk.core.settings2.dc;
import com.bytedance.sdk.openadsdk.core.tt.action.core.ActionHandler;

import java.util.HashMap;
import java.util.Map;

import app.download.core.StringHelper;

public class LiveActionHandler implements ActionHandler {
    public ActionHandler nextHandler;
    public dc adInfo;
    public com.bytedance.sdk.component.mk.d.d_2 actionListener;
    public Map<String, Object> extras;
    public String liveId;

    public LiveActionHandler(ActionHandler nextHandler, dc adModel, com.bytedance.sdk.component.mk.d.d_2 actionListener, Map<String, Object> extras, String liveId) {
        this.adInfo = adModel;
        this.nextHandler = nextHandler;
        this.actionListener = actionListener;
        this.extras = extras;
        this.liveId = liveId;
    }

    /**
     * Needs a b_2 under the first key in extras. Its task object gets the second value as a map,
     * or an empty HashMap when that value is absent or not a Map. Every other case returns
     * quietly.
     */
    private void reportReward() {
        if (this.extras == null) {
            return;
        }
        Object responseBodyWithData = this.extras.get(StringHelper.getString(""));
        Object responseBodyWithData2 = this.extras.get(StringHelper.getString(""));
        if (responseBodyWithData == null || !(responseBodyWithData instanceof b_2)) {
            return;
        }
        b_2 provider = (b_2) responseBodyWithData;
        com.bytedance.sdk.openadsdk.core.hc.d.b.d getTaskClass = provider.d(com.bytedance.sdk.openadsdk.core.hc.d.b.d.class);
        if (getTaskClass == null) {
            return;
        }
        getTaskClass.d(responseBodyWithData2 == null || !(responseBodyWithData2 instanceof Map) ? new HashMap() : (Map) responseBodyWithData2, provider);
    }

    @Override
    public boolean handle(final Map<String, Object> fieldMap) {
        int v = EventReporter.getInstance().checkLiveState(adInfo, new AdShowListener() {
                    @Override
                    public void onResult(int code) {
                        // A missing next handler counts as failure, so actionListener then
                        // receives extras.
                        boolean handleResult = nextHandler != null && nextHandler.handle(fieldMap);

                        if (!handleResult) {
                            actionListener.hc(extras);
                        }
                    }
                }
                , this.liveId);
        // Only codes 1 and 2 stop the chain here; any other code leaves the result to the next
        // handler.
        if (v != 1 && v != 2) {
            if (nextHandler != null && nextHandler.handle(fieldMap)) {
                return true;
            }
            return false;
        }
        reportReward();
        return true;
    }
}
