/*
 * Static helpers for interactive ads. They hit-test a touch point carried by a ReportEvent against
 * a view's on-screen bounds, and read a text field from that event's JSON payload. They also build
 * a JSON event and report it for an ad through EventLogger. The two send methods differ in whether
 * the extra data arrives as a JSONObject or a Map, and both add a render flag, touch type and type
 * string before reporting.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import android.view.View;

import com.bytedance.sdk.component.adexpress.InteractEvent;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.ReportEvent;
import com.bytedance.sdk.openadsdk.core.stats.EventLogger;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class AdInteractUtils {

    /**
     * Returns true only when v is non-null and the event is a ReportEvent whose touch point lies
     * in v's screen rectangle; any other event type yields false.
     */
    public static boolean isTouchInView(View v, InteractEvent renderParams) {
        if (v != null) {
            int[] location = new int[2];
            // Screen coordinates are used here, so the event's touch coordinates must also be in
            // screen space for the comparison to hold.
            v.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            int w = v.getWidth();
            int h = v.getHeight();
            if (renderParams instanceof ReportEvent) {
                ReportEvent customEvent = (ReportEvent) renderParams;
                return isPointInRect(x, y, w, h, customEvent.touchX, customEvent.touchY);
            }
        }
        return false;
    }

    public static String getNativeText(InteractEvent renderParams) {
        // Only a ReportEvent with a non-null data object yields text; every other case returns
        // null.
        if (renderParams instanceof ReportEvent) {
            ReportEvent customEvent = (ReportEvent) renderParams;
            JSONObject jsonObject = customEvent.getData();
            if (jsonObject != null) {
                return jsonObject.optString(StringHelper.getString(""));
            }
        }

        return null;
    }

    /**
     * Bounds are inclusive on all four edges: with x=10 and w=20, a px of 10 or 30 counts as
     * inside, while 30.5 does not.
     */
    public static boolean isPointInRect(int x, int y, int w, int h, float px, float py) {
        return x <= px && px <= x + w && y <= py && py <= y + h;
    }

    public static void sendEvent(AdModel adModel, boolean render, String type, int touchType, JSONObject data) {
        try {
            // A null payload is replaced so the flags below can still be reported.
            if (data == null) {
                data = new JSONObject();
            }


            // render is encoded as 1 when true and 2 when false.
            data.put(StringHelper.getString(""), render ? 1 : 2);
            data.put(StringHelper.getString(""), touchType);
            data.put(StringHelper.getString(""), type);

        } catch (JSONException e) {
            // A failed put is only logged, and the event is still reported with whatever fields
            // were already added.
            LogUtils.logException(e);
        }
        EventLogger.reportJsonEvent(adModel, StringHelper.getString(""), data);
    }

    public static void sendEventWithMap(AdModel adModel, boolean render, String type, int touchType, Map<String, Object> data) {
        JSONObject extra = AppEnvUtils.mapToJson(data);
        // A null conversion result is replaced with an empty object so the fields below can be
        // added.
        if (extra == null) {
            extra = new JSONObject();
        }


        try {
            // Here render is encoded as 1 or 0, and a failed put is ignored silently before
            // reporting.
            extra.put(StringHelper.getString(""), render ? 1 : 0);
            extra.put(StringHelper.getString(""), touchType);
            extra.put(StringHelper.getString(""), type);

        } catch (JSONException e) {
        }
        EventLogger.reportJsonEvent(adModel, StringHelper.getString(""), extra);
    }

}
