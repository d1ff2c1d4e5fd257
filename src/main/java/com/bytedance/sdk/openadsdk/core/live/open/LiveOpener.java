/*
 * Opens an ad model's parameter URL as an external activity and then reports the outcome. The task
 * is posted to the main handler with a 50 ms delay. The tag from setLogTag is attached to every
 * event and ad-info submission. The posted task reads logTag when it runs, so setLogTag should be
 * called before openLink.
 */
package com.bytedance.sdk.openadsdk.core.live.open;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.ActivityUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.MainHandler;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.stats.AdInfoCache;
import com.bytedance.sdk.openadsdk.core.stats.EventLogger;

import java.util.HashMap;
import java.util.Map;

import app.download.core.StringHelper;

public class LiveOpener {

    public String logTag = "";

    public static String getLogTag(LiveOpener opener) {
        return opener.logTag;
    }

    public LiveOpener setLogTag(String str) {
        logTag = str;
        return this;
    }

    public void openLink(final Context context, final AdModel adModel) {
        // Posts nothing when the model, its extra info or its URL is missing.
        if (adModel == null || adModel.getExtraInfo() == null || TextUtils.isEmpty(adModel.getExtraInfo().getParamUrl())) {
            return;
        }
        MainHandler.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent intent = new Intent(StringHelper.getString(""));
                    intent.setData(Uri.parse(adModel.getExtraInfo().getParamUrl()));
                    // Needed because the given context may not be an Activity, and Android
                    // requires this flag to start an activity from such a context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    boolean res = ActivityUtils.startActivity(context, intent, null,
                            TextUtils.equals(StringHelper.getString(""), StringHelper.getString("")));
                    // Success and failure are logged as separate events with different names.
                    if (res) {
                        EventLogger.reportErrorEvent(adModel, logTag, StringHelper.getString(""), null);
                    } else {
                        EventLogger.reportErrorEvent(adModel, logTag, StringHelper.getString(""), null);
                    }
                    // Sent whether or not the start succeeded, followed by the ad-info submission.
                    Map<String, Object> extra = new HashMap<>();
                    extra.put(StringHelper.getString(""), StringHelper.getString(""));
                    EventLogger.reportWithDeviceInfo(adModel, logTag, StringHelper.getString(""), extra);

                    AdInfoCache.getInstance().submitAdInfo(adModel, logTag, false);
                } catch (Throwable e) {
                    LogUtils.logException(e);
                }
            }
        }, 50L);

    }

}
