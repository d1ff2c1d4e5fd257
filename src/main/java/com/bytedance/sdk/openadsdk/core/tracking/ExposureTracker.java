/*
 * Holds one ad's interaction-tracking state and routes it to a ClickInfo listener set via
 * setListener. startTracking, sendExposure and fetchInfo do nothing, or return an empty JSON, when
 * AdInteractionConfig.isSupportedVersion is false. Every listener call is skipped while the
 * listener is null. fetchInfo caches the listener's JSON in cachedJson, which sendExposure's
 * non-video path sends together with figures from the ViewRectInfo given to setRectInfo. The
 * expected order is therefore setListener, setRectInfo, fetchInfo, then sendExposure.
 */
package com.bytedance.sdk.openadsdk.core.tracking;

import android.content.Context;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.settings2.AdInteractionConfig;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.ugeno.component.interact.AdInteractUtils;
import com.bytedance.sdk.openadsdk.interact.view.callback.listener.ClickInfo;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class ExposureTracker {
    /**
     * The context is read once from SdkContext when the tracker is constructed.
     */
    public final Context context = SdkContext.getContext();

    public AdModel adInfo;
    public ClickInfo listener;
    public ViewRectInfo rectInfo;
    /**
     * Holds the last JSON returned by the listener's getInfo during fetchInfo; it stays null until
     * fetchInfo succeeds with a listener set.
     */
    public JSONObject cachedJson;

    public ExposureTracker(AdModel info) {
        adInfo = info;
    }


    /**
     * Static helper. It builds an extra JSON holding a fixed 0 plus the given rate and
     * areaExceedRate, then sends it through AdInteractUtils with the ad's size tag and the
     * caller's interactType.
     */
    public static void sendRatioEvent(AdModel adInfo, float rate, float areaExceedRate, int interactType) {
        JSONObject extra = new JSONObject();
        try {
            extra.put(StringHelper.getString(""), 0);
            extra.put(StringHelper.getString(""), rate);
            extra.put(StringHelper.getString(""), areaExceedRate);
        } catch (Exception e) {
            // A put failure is only logged; the event is still sent with whichever fields were
            // added before the exception.
            LogUtils.debug(StringHelper.getString(""), StringHelper.getString("") + e.getMessage());
        }
        AdInteractUtils.sendEvent(adInfo, false, AdInteractionConfig.getSizeTag(adInfo), interactType, extra);
    }

    public void startTracking() {
        // Unsupported versions return before logging or starting the listener.
        if (!AdInteractionConfig.isSupportedVersion()) {
            return;
        }
        LogUtils.debug(StringHelper.getString(""), StringHelper.getString(""));
        if (listener != null) {
            listener.start();
        }
    }

    public AdModel getAdInfo() {
        return adInfo;
    }

    public void setRectInfo(ViewRectInfo rectInfo) {
        this.rectInfo = rectInfo;
    }

    /**
     * The style lookup uses the adInfo argument rather than the field, and sends the style as a
     * string.
     */
    public void sendArea(AdModel adInfo) {
        if (listener != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringHelper.getString(""), String.valueOf(AdInteractionConfig.getStyle(adInfo)));
            } catch (JSONException e) {
                // A JSON failure is logged, and the listener still receives the object, possibly
                // without the style entry.
                LogUtils.printStackTrace(e);
            }
            listener.onArea(jsonObject);
        }

    }

    public void setListener(ClickInfo listener) {
        this.listener = listener;
    }

    public void sendExposure(boolean isVideo, JSONObject config) {
        if (!AdInteractionConfig.isSupportedVersion()) return;
        LogUtils.debug(StringHelper.getString(""), StringHelper.getString("") + isVideo);
        if (listener != null) {
            // Video exposures only pass config to the listener. Other exposures first send an
            // interaction event with type 2 built from the cached info and rect figures, then
            // notify the listener with config.
            if (isVideo) {
                listener.notifyResult(config);
            } else {
                HashMap<String, Object> extra = new HashMap<>();
                extra.put(UiStringHelper.putIntHashMapEntry(0, extra, StringHelper.getString(""), ""), cachedJson);
                // rectInfo is dereferenced without a null check, so setRectInfo must have been
                // called before any non-video exposure; cachedJson is still null here unless
                // fetchInfo ran earlier.
                extra.put(StringHelper.getString(""), rectInfo.getMaxRectJson());
                extra.put(StringHelper.getString(""), rectInfo.getExceedAreaRate());
                extra.put(StringHelper.getString(""), rectInfo.getActualRectJson());
                String style = AdInteractionConfig.getSizeTag(adInfo);
                AdInteractUtils.sendEventWithMap(adInfo, false, style, 2, extra);
                listener.notifyDefault(config);
            }

        }
    }

    public Context getContext() {
        return context;
    }

    /**
     * Returns a fresh empty object when the version is unsupported, when no listener is set, or
     * when getInfo throws. Otherwise it returns the listener's own object, which is the same
     * instance stored in cachedJson.
     */
    public JSONObject fetchInfo() {
        JSONObject jsonObject = new JSONObject();
        if (!AdInteractionConfig.isSupportedVersion()) {
            return jsonObject;
        }
        try {
            if (listener != null) {
                cachedJson = listener.getInfo();
                return cachedJson;
            }
        } catch (Exception e) {
            // An exception from getInfo skips the assignment, so cachedJson keeps its previous
            // value and the empty object is returned.
            LogUtils.error(StringHelper.getString(""), e.getMessage());
        }
        return jsonObject;
    }
}
