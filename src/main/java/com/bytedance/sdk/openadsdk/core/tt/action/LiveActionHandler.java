package com.bytedance.sdk.openadsdk.core.tt.action;

import com.bytedance.sdk.openadsdk.core.interaction.click.b_2;
import com.bytedance.sdk.openadsdk.core.live.hc_2;
import com.bytedance.sdk.openadsdk.core.settings2.dc;
import com.bytedance.sdk.openadsdk.core.tt.d.d.d_2;

import java.util.HashMap;
import java.util.Map;

import app.download.core.StringHelper;

public class LiveActionHandler implements d_2 {
    public d_2 nextHandler;
    public dc adInfo;
    public com.bytedance.sdk.component.mk.d.d_2 actionListener;
    public Map<String, Object> extras;
    public String liveId;

    public LiveActionHandler(d_2 nextHandler, dc adModel, com.bytedance.sdk.component.mk.d.d_2 actionListener, Map<String, Object> extras, String liveId) {
        this.adInfo = adModel;
        this.nextHandler = nextHandler;
        this.actionListener = actionListener;
        this.extras = extras;
        this.liveId = liveId;
    }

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
    public boolean d(final Map<String, Object> fieldMap) {
        int v = hc_2.d().d(adInfo, new com.bytedance.sdk.openadsdk.core.live.d.b() {
                    @Override
                    public void d(int code) {
                        boolean handleResult = nextHandler != null && nextHandler.d(fieldMap);

                        if (!handleResult) {
                            actionListener.hc(extras);
                        }
                    }
                }
                , this.liveId);
        if (v != 1 && v != 2) {
            if (nextHandler != null && nextHandler.d(fieldMap)) {
                return true;
            }
            return false;
        }
        reportReward();
        return true;
    }
}
