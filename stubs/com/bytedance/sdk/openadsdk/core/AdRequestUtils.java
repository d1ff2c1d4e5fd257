// Stand-in for the ad SDK's ad page host that its JS bridge handlers call: no ad page is shown, so it answers with empty info.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.ugeno.component.interact.UgenoInteractComponent;

import org.json.JSONObject;

public class AdRequestUtils {
    public Context getContext() {
        return null;
    }

    public int getState() {
        return 0;
    }

    public JSONObject getBaseInfo() {
        return new JSONObject();
    }

    public JSONObject getPageInfo() {
        return new JSONObject();
    }

    public JSONObject getStatusInfo() {
        return new JSONObject();
    }

    public JSONObject getCurrentPosition() {
        return new JSONObject();
    }

    public JSONObject getRedirectDownloadPosition() {
        return new JSONObject();
    }

    public UgenoInteractComponent getInteractComponent() {
        return null;
    }

    public void updatePositions(int redirectX, int redirectY, int currentX, int currentY) {
    }

    public void updateClickPosition(int x, int y) {
    }

    public void forward(JSONObject data) {
    }

    public void setZoomRatio(float ratio) {
    }

    public void onWebPageClose() {
    }

    public void refresh() {
    }

    public void pauseVideo() {
    }

    public void resumeVideo() {
    }

    public JSONObject handleRequest(Request request, int source) {
        return new JSONObject();
    }

    public static class Request {
        public String type;
        public String func;
        public JSONObject params;
    }
}
