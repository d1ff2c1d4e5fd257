package com.bytedance.sdk.openadsdk.core.tt.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.settings2.dc;
import com.bytedance.sdk.openadsdk.core.settings2.sy;
import com.bytedance.sdk.openadsdk.core.tc_2;
import com.bytedance.sdk.openadsdk.core.tt.d.d.d_2;

import java.util.Map;

import app.download.core.StringHelper;

public class DeepLinkHandler implements d_2 {
    public Context context;
    public dc adInfo;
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

    private boolean tryOpenLink() {
        if (adModel == null) {
            return false;
        }
        String link = this.adModel.d();
        if (sy.an(this.adInfo) != 3 || TextUtils.isEmpty(link)) {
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
        new CountDownTimer(3000L, 3000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                reportOpen(tc_2.w() == null || tc_2.w().d());
            }
        }.start();
    }

    public void setAdInfo(dc adInfo) {
        this.adInfo = adInfo;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public boolean d(Map<String, Object> fieldMap) {
        return tryOpenLink();
    }

    public boolean openDeepLink(String url) {
        if (context == null) {
            return false;
        }
        boolean success = false;
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(StringHelper.getString(""));
            intent.setData(uri);
            intent.addFlags(268435456);
            intent.putExtra(StringHelper.getString(""), url);
            com.bytedance.sdk.component.utils.hc.startActivity(context, intent, TextUtils.equals(StringHelper.getString(""), StringHelper.getString("")));
            success = true;
        } catch (Throwable th) {
        }
        return success;
    }
}
