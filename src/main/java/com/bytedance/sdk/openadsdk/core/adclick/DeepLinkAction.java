/*
 * Deep-link variant of the download controller. openDeepLink tries to launch the URL from the ad's
 * extra info as an activity intent and logs events around the attempt. It returns true only when
 * the launch code completes without throwing. On any throwable, or when there is no URL, it falls
 * through to a check that reports a request event based on the download status and pendingFlag
 * kept by the inherited listener.
 */
package com.bytedance.sdk.openadsdk.core.adclick;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.ActivityUtils;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.ExtraInfo;
import com.bytedance.sdk.openadsdk.core.stats.AdInfoCache;
import com.bytedance.sdk.openadsdk.core.stats.EventLogger;

import java.util.HashMap;

import app.download.core.StringHelper;

public class DeepLinkAction extends AppDownloadController {
    public DeepLinkAction(Context context, AdModel adModel, String codeId, boolean isFullScreenVideo) {
        super(context, adModel, codeId, isFullScreenVideo);
    }

    @Override
    public boolean openDeepLink() {
        // Without extra info the method returns false at once and reports nothing.
        if (adModel.getExtraInfo() != null) {
            String url = adModel.getExtraInfo().getParamUrl();
            if (!TextUtils.isEmpty(url)) {
                ExtraInfo.setParamKey((String) null);
                Uri uri = Uri.parse(url);
                Intent intent2 = new Intent(StringHelper.getString(""));
                intent2.setData(uri);
                AppEnvUtils.addIntentFlags(intent2);
                if (downloadMode) {
                    EventLogger.reportStringEvent2(adModel, codeId, StringHelper.getString(""), getScheme(url));
                }

                try {
                    Context context = getContext();
                    // Starting an activity from a context that is not an Activity requires
                    // FLAG_ACTIVITY_NEW_TASK on the intent.
                    if (!(context instanceof Activity)) {
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    // The device-info event is reported only when checkIntercept returns false for
                    // this code id and model.
                    if (!checkIntercept(codeId, StringHelper.getString(""), adModel)) {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put(StringHelper.getString(""), StringHelper.getString(""));
                        EventLogger.reportWithDeviceInfo(adModel, codeId, StringHelper.getString(""), hashMap);
                    }
                    AppEnvUtils.tryOpenDeepLink(downloadMode, adModel, codeId);
                    ActivityUtils.startActivity(context, intent2, TextUtils.equals(StringHelper.getString(""), StringHelper.getString("")));
                    AdInfoCache.getInstance().submitAdInfo(adModel, codeId, downloadMode);
                    // downloadMode decides whether a simple event is sent in addition to the
                    // success record.
                    if (downloadMode) {
                        EventLogger.sendSimpleEvent(adModel, codeId, StringHelper.getString(""));
                        EventLogger.reportErrorEvent(adModel, codeId, StringHelper.getString(""), (Throwable) null);
                    } else {
                        EventLogger.reportErrorEvent(adModel, codeId, StringHelper.getString(""), (Throwable) null);
                    }
                    return true;
                } catch (Throwable throwable) {
                    EventLogger.sendSimpleEvent(adModel, codeId, StringHelper.getString(""));
                    if (downloadMode) {
                        EventLogger.sendSimpleEvent(adModel, codeId, StringHelper.getString(""));
                        logError(adModel, codeId, StringHelper.getString(""), throwable);
                    } else {
                        logError(adModel, codeId, StringHelper.getString(""), throwable);
                    }
                }
            }

            // Skipped while the download is active (3) or paused (4). Otherwise the first call
            // reports because hasRequested is still false, and later calls report only when
            // pendingFlag is true. For example, after an install the status is 7 and pendingFlag
            // is true, so a repeat click reports again. After a download becomes active,
            // pendingFlag is false and the status is 3, so nothing is reported.
            if (status.get() != 4 && status.get() != 3 && (!hasRequested ||
                    pendingFlag.get())) {
                hasRequested = true;
                if (!checkIntercept(codeId, StringHelper.getString(""), adModel)) {
                    EventLogger.reportWithDeviceInfo(adModel, codeId, StringHelper.getString(""), null);
                }
            }
        }

        return false;
    }
}
