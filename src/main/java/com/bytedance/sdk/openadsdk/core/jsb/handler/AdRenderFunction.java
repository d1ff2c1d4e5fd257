/*
 * Handles an asynchronous bridge call that turns request JSON into an AdModel and hands it to the
 * host for rendering. register publishes a factory, so each call gets its own AdRenderFunction
 * that holds the host only through a weak reference. execute runs a chain of guards: a missing
 * reference, a collected host, null data and an ad that could not be parsed. Each guard reports
 * its own numeric code to AdStatsReporter and notifies EventReporter before returning. On success
 * the ad is flagged, its state source is filled if absent, and it is rendered and reported with
 * code 0, and the call is completed with code 200.
 */
package com.bytedance.sdk.openadsdk.core.jsb.handler;

import com.bytedance.sdk.component.bridge.BridgeCall;
import com.bytedance.sdk.component.bridge.BridgeClient;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdJsonParser;
import com.bytedance.sdk.openadsdk.core.AdRequestUtils;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.live.EventReporter;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.AdStateSource;
import com.bytedance.sdk.openadsdk.core.monitor.AdStatsReporter;
import com.bytedance.sdk.openadsdk.core.ugeno.layout.LayoutTemplate;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class AdRenderFunction extends BridgeCall<JSONObject, JSONObject> {

    public static void register(BridgeClient client, AdRequestUtils host) {
        // publish with a factory, unlike the registerSync calls in the other handlers, creates a
        // fresh call object for each invocation.
        client.publish(StringHelper.getString(""), new CallFactory() {
            @Override
            public BridgeCall create() {
                return new AdRenderFunction(host);
            }
        });
    }

    /**
     * Public and reassignable, so it may be null; the first guard in execute covers that case.
     */
    public WeakReference<AdRequestUtils> hostRef;

    public AdRenderFunction(AdRequestUtils host) {
        super();
        this.hostRef = new WeakReference<>(host);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void execute(JSONObject data, CallContext context) throws JSONException {
        // Settings are prepared before any guard runs, so even the early-return paths have them
        // prepared.
        SdkSettings2.getInstance().prepare();
        JSONObject result = new JSONObject();
        // Declared outside the try so the catch block can pass the model parsed so far to
        // EventReporter.
        AdModel adInfo = null;
        try {
            if (hostRef == null) {
                AdStatsReporter.getInstance().report(StringHelper.getString(""), StringHelper.getString(""), 1, result);
                EventReporter.getInstance().onRenderFinished(null);
                return;
            }
            AdRequestUtils host = hostRef.get();
            if (host == null) {
                // Only this guard calls failNoError; the other guards return without completing or
                // failing the call.
                failNoError();
                AdStatsReporter.getInstance().report(StringHelper.getString(""), StringHelper.getString(""), 2, result);
                EventReporter.getInstance().onRenderFinished(null);
                return;
            }

            if (data == null) {
                AdStatsReporter.getInstance().report(StringHelper.getString(""), StringHelper.getString(""), 3, result);
                EventReporter.getInstance().onRenderFinished(null);
                return;
            }

            adInfo = AdJsonParser.parse(data);
            // Defaults to -1 when the key is absent or not numeric; it is used only by renderAd.
            int layoutId = data.optInt(StringHelper.getString(""), -1);
            if (adInfo == null) {
                AdStatsReporter.getInstance().report(StringHelper.getString(""), StringHelper.getString(""), 4, result);
                EventReporter.getInstance().onRenderFinished(adInfo);
                return;
            }

            // The flag is set before renderAd, so it is already set while the host renders.
            adInfo.setJsbRendered(true);
            // putOpt skips null values. This result object is the one handed to AdStatsReporter
            // below.
            result.putOpt(StringHelper.getString(""), adInfo.getAdId());
            result.putOpt(StringHelper.getString(""), adInfo.getExtra());
            // The state source is built from the UGeno template's data only when the parsed ad has
            // none; a missing template or missing template data leaves it null.
            if (adInfo.getStateSource() == null) {
                LayoutTemplate ugenoData = adInfo.getUgenoTemplate();
                if (ugenoData != null) {
                    JSONObject tempData = ugenoData.getData();
                    if (tempData != null) {
                        adInfo.setStateSource(AdStateSource.fromJson(tempData));
                    }
                }
            }
            host.renderAd(adInfo, layoutId);
        } catch (Throwable t) {
            // The failure path reports the same code 0 as success and then rethrows, so the bridge
            // still sees the exception.
            AdStatsReporter.getInstance().report(StringHelper.getString(""), StringHelper.getString(""), 0, result);
            EventReporter.getInstance().onRenderFinished(adInfo);
            throw t;
        }
        // Reached only when renderAd returns normally. Each path through execute calls the
        // reporter and onRenderFinished exactly once.
        AdStatsReporter.getInstance().report(StringHelper.getString(""), StringHelper.getString(""), 0, result);
        EventReporter.getInstance().onRenderFinished(adInfo);

        try {
            JSONObject jsonObject = new JSONObject();
            // 200 signals success to the caller. An exception while building or completing is
            // logged and not rethrown.
            jsonObject.put(StringHelper.getString(""), 200);
            complete(jsonObject);
        } catch (Exception e) {
            LogUtils.d(StringHelper.getString(""), e.getMessage());
        }
    }
}
