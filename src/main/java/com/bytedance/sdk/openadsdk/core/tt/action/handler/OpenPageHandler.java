/*
 * Opens the ad's page when a request asks for it, in one of three ways chosen in handle. After two
 * early exits, where the open-web-page flag returns true with no callback and a landing-page
 * conversion calls notifyAfter, it reports a stats event with the ad's track id, log extra and
 * report tag. Interaction type 2 opens the URL through an intent; otherwise a video controller, if
 * present, is launched first, and failing that an activity chosen by activityType is started with
 * the request params and data copied into its extras. Each path ends in notifyBefore on success or
 * notifyAfter on failure.
 */
package com.bytedance.sdk.openadsdk.core.tt.action.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.flow.annotation.FieldName;
import com.bytedance.sdk.component.flow.annotation.RequestType;
import com.bytedance.sdk.component.mk.request.NetRequest;
import com.bytedance.sdk.component.flow.request.handler.RequestHandler;
import com.bytedance.sdk.component.utils.ActivityUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.UrlUtils;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.monitor.AdStatsReporter;
import com.bytedance.sdk.openadsdk.core.tt.action.core.launch.LaunchHandler;
import com.bytedance.sdk.openadsdk.core.video.controller2.VideoController;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

@RequestType(scope = "SINGLETON")
public class OpenPageHandler implements RequestHandler {
    @FieldName(name = "material_meta")
    public AdModel materialMeta;
    @FieldName(name = "context")
    public Context context;
    @FieldName(name = "interaction_type")
    public int interactionType;
    @FieldName(name = "url")
    public String url;
    @FieldName(name = "pip_controller")
    public VideoController pipController;
    @FieldName(name = "activity_type")
    public int activityType;
    @FieldName(name = "convert_from_landing_page")
    public boolean convertFromLandingPage;
    @FieldName(name = "is_open_web_page")
    public boolean isOpenWebPage;

    /**
     * Returns false without starting anything when the URL fails validation or cannot be parsed
     * into the intent; otherwise it starts the activity and returns true. No listener is passed,
     * so a failed start is not seen here.
     */
    private boolean openUrl() {
        if (!UrlUtils.isValidUrl(url)) {
            return false;
        }
        final Intent intent = new Intent(StringHelper.getString(""));
        try {
            intent.setData(Uri.parse(url));
        } catch (Exception e) {
            return false;
        }
        // A context that is not an Activity has no task to start into, so Android needs
        // FLAG_ACTIVITY_NEW_TASK for the start to work.
        if ((!(context instanceof Activity))) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ActivityUtils.startActivity(context, intent, null);
        return true;
    }

    @Override
    public boolean handle(Map<String, Object> params, final Map<String, Object> data, final NetRequest cb) {
        // With this flag set nothing is opened and neither callback is called; only true is
        // returned.
        if (isOpenWebPage) {
            return true;
        }
        if (convertFromLandingPage) {
            cb.notifyAfter(data);
            return true;
        }

        // A JSONException from putOpt is ignored, so the stats event is still reported with
        // whatever keys were added before it.
        final JSONObject tmp = new JSONObject();
        try {
            tmp.putOpt(StringHelper.getString(""), this.materialMeta.getTrackId());
            tmp.putOpt(StringHelper.getString(""), this.materialMeta.getLogExtra());
            tmp.putOpt(StringHelper.getString(""), this.materialMeta.getReportTag());
            tmp.putOpt(StringHelper.getString(""), true);
        } catch (JSONException e) {
        }
        AdStatsReporter.getInstance().report(StringHelper.getString(""), StringHelper.getString(""), 0, tmp);

        // This branch returns the openUrl result, which makes it the only path in handle that can
        // return false.
        if (interactionType == 2) {
            final boolean result = openUrl();
            if (result) {
                cb.notifyBefore(data);
            } else {
                cb.notifyAfter(data);
            }
            return result;
        }
        // The controller launch gets a new empty map, not the request data; if it fails, control
        // falls through to starting the activity.
        if (this.pipController != null) {
            final LaunchHandler handler = new LaunchHandler(this.pipController);
            if (handler.launch(new HashMap<>())) {
                cb.notifyBefore(data);
                return true;
            }
        }
        final Intent intent = new Intent(this.context,
                AppEnvUtils.activityClassForType(this.activityType));
        if ((!(this.context instanceof Activity))) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(StringHelper.getString(""), true);
        if (this.materialMeta != null) {
            intent.putExtra(StringHelper.getString(""), String.valueOf(this.materialMeta.getExtraPayload()));
        }

        // Without params there is no map to merge the extras into, so the intent built above is
        // dropped, the activity is not started and notifyAfter runs.
        if (params == null) {
            LogUtils.error(StringHelper.getString(""), StringHelper.getString(""));
            cb.notifyAfter(data);
            return true;
        }
        // Entries in data overwrite params entries with the same key; then two keys are removed
        // and a third is taken out as the option value, so none of them becomes a string extra.
        params.putAll(data);
        params.remove(StringHelper.getString(""));
        params.remove(StringHelper.getString(""));
        Object rawOption = params.remove(StringHelper.getString(""));
        AppEnvUtils.putAdInMap(params, this.materialMeta);
        // option stays -1 when the value is absent, empty or not an integer; for example "3" gives
        // 3, while "abc" hits the ignored exception and leaves -1.
        int option = -1;
        if (rawOption != null && !TextUtils.isEmpty(rawOption.toString())) {
            try {
                option = Integer.parseInt(rawOption.toString());
            } catch (Exception e) {
            }
        }
        intent.putExtra(StringHelper.getString(""), option);
        // Each remaining entry, including those added by putAdInMap, becomes a String extra
        // through toString; entries with null values are skipped, so the started activity sees
        // those keys as absent.
        for (Map.Entry<String, Object> item : params.entrySet()) {
            if (item.getValue() != null) {
                intent.putExtra(item.getKey(), item.getValue().toString());
            }
        }
        // The start result arrives through this listener, so handle returns true before it is
        // known. On success a flag is written into data after notifyBefore has already run.
        ActivityUtils.startActivity(this.context, intent, new ActivityUtils.ActivityListener() {
            @Override
            public void onSuccess() {
                cb.notifyBefore(data);
                data.put(StringHelper.getString(""), true);
            }

            @Override
            public void onFailure(Throwable e) {
                cb.notifyAfter(data);
            }
        });
        return true;
    }

}
