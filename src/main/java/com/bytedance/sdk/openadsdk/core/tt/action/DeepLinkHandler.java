/*
 * Opens an ad's deep link with an implicit intent and reports the outcome. handle() tries only
 * when the model has a non-empty link and AdSettings.getPriority gives 3. A failed launch is
 * reported at once. A successful one is checked again after three seconds and counts as success if
 * the app is then in the background. setAdInfo and setUrl must come before handle, since the
 * priority check and the reports read them.
 */
package com.bytedance.sdk.openadsdk.core.tt.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.ActivityUtils;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.AdSettings;
import com.bytedance.sdk.openadsdk.core.tt.action.core.ActionHandler;

import java.util.Map;

import app.download.core.StringHelper;

public class DeepLinkHandler implements ActionHandler {
    public Context context;
    public AdModel adInfo;
    public com.bytedance.sdk.openadsdk.core.sy.u adModel;
    public String url;

    public DeepLinkHandler(com.bytedance.sdk.openadsdk.core.sy.u adModel, Context context) {
        this.adModel = adModel;
        this.context = context;
    }

    private void reportOpen(boolean success) {
        if (success) {
            com.bytedance.sdk.openadsdk.core.uo.b.hc(adInfo, url, StringHelper.getString(""));
        } else {
            com.bytedance.sdk.openadsdk.core.uo.b.hc(adInfo, url, StringHelper.getString(""));
        }
    }

    /**
     * Returns false, without any report, when the model is missing, the priority is not 3 or the
     * link is empty.
     */
    private boolean tryOpenLink() {
        if (adModel == null) {
            return false;
        }
        String link = this.adModel.d();
        if (AdSettings.getPriority(this.adInfo) != 3 || TextUtils.isEmpty(link)) {
            return false;
        }
        boolean result = openDeepLink(link);

        if (result) {
            scheduleCheck();
        } else {
            reportOpen(false);
        }
        return result;
    }

    private void scheduleCheck() {
        // Interval and total are both 3000 ms, so onFinish fires once, after three seconds.
        new CountDownTimer(3000L, 3000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // The app being in the background is counted as the link having opened. A missing
                // settings instance also counts as success.
                reportOpen(SdkSettings2.getInstance() == null || SdkSettings2.getInstance().isInBackground());
            }
        }.start();
    }

    public void setAdInfo(AdModel adInfo) {
        this.adInfo = adInfo;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public boolean handle(Map<String, Object> fieldMap) {
        return tryOpenLink();
    }

    /**
     * false when there is no context or when parsing or starting the activity throws. success is
     * set only after startActivity returns.
     */
    public boolean openDeepLink(String url) {
        if (context == null) {
            return false;
        }
        boolean success = false;
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(StringHelper.getString(""));
            intent.setData(uri);
            // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringHelper.getString(""), url);
            ActivityUtils.startActivity(context, intent, TextUtils.equals(StringHelper.getString(""), StringHelper.getString("")));
            success = true;
        } catch (Throwable th) {
        }
        return success;
    }
}
