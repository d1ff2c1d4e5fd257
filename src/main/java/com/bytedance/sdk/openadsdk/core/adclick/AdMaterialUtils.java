/*
 * Static helpers for ad models: they check whether an ad carries complete creative material, pick
 * a download type code from the ad's style and download mode, show a notice toast from any thread,
 * and choose a display name from several fallback fields. getDownloadType uses isValid for one of
 * its cases, so the completeness rules in isComplete also decide which download type an ad gets.
 */
package com.bytedance.sdk.openadsdk.core.adclick;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.utils.ToastUtils;
import com.bytedance.sdk.openadsdk.core.MainHandler;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.settings2.MaterialDetails;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.ReportItem;

import app.download.core.StringHelper;

public class AdMaterialUtils {
    /**
     * Checks for null first because isComplete calls methods on the model without any null check
     * of its own.
     */
    public static boolean isValid(AdModel adModel) {
        return adModel != null && isComplete(adModel);
    }

    /**
     * Requires a non-null model. Each check returns false on the first missing piece: details,
     * title, description, image URL, image list, link URL, then package name. Only a model where
     * all of them are present passes.
     */
    public static boolean isComplete(AdModel adModel) {
        MaterialDetails details = adModel.getMaterialDetails();
        if (details == null) {
            return false;
        } else if (TextUtils.isEmpty(details.getTitle())) {
            return false;
        } else if (TextUtils.isEmpty(details.getDescription())) {
            return false;
        } else if (TextUtils.isEmpty(details.getImageUrl())) {
            return false;
        } else if (details.getImageList() == null) {
            return false;
        } else if (details.getImageList().size() <= 0) {
            return false;
        } else if (TextUtils.isEmpty(details.getLinkUrl())) {
            return false;
        } else {
            return !TextUtils.isEmpty(details.getPackageName());
        }
    }

    /**
     * Only ad style 1 can give a result other than 0. For example, style 1 with mode 1 gives 0
     * when the material is complete and 1 when it is not. Mode 2 gives 2, and mode 0 or any other
     * mode gives 1. A null model or any other style gives 0.
     */
    public static int getDownloadType(AdModel adModel) {
        if (adModel != null && adModel.getAdStyle() == 1) {
            if (adModel.getDownloadMode() == 0) {
                return 1;
            } else if (adModel.getDownloadMode() == 1) {
                return isValid(adModel) ? 0 : 1;
            } else if (adModel.getDownloadMode() == 2) {
                return 2;
            } else {
                return 1;
            }
        } else {
            return 0;
        }
    }

    public static void showNotice(final Context context) {
        // The local is effectively final, so the anonymous task below can capture it. A null
        // argument falls back to the SDK-wide context.
        Context appContext = context == null ? SdkContext.getContext() : context;

        // On the main thread the toast is shown at once. From any other thread it is posted to the
        // main handler, so the toast still runs on the main thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            ToastUtils.show(appContext, StringHelper.getString(""), 1);
        } else {
            MainHandler.getHandler().post(new NamedTask(StringHelper.getString("")) {
                @Override
                public void run() {
                    ToastUtils.show(appContext, StringHelper.getString(""), 1);
                }
            });
        }

    }

    /**
     * Returns the first non-empty value in this order: report item title, ad title, ad
     * description, ad source. It returns the empty string when the model is null or all four are
     * empty.
     */
    public static String getAppName(AdModel adModel) {
        if (adModel == null) {
            return "";
        }

        String appName = "";
        ReportItem reportItem = adModel.getReportItem();
        if (reportItem != null && !TextUtils.isEmpty(reportItem.getTitle())) {
            appName = reportItem.getTitle();
        } else if (!TextUtils.isEmpty(adModel.getAdTitle())) {
            appName = adModel.getAdTitle();
        } else if (!TextUtils.isEmpty(adModel.getAdDesc())) {
            appName = adModel.getAdDesc();
        } else if (!TextUtils.isEmpty(adModel.getAdSource())) {
            appName = adModel.getAdSource();
        }
        return appName;
    }
    // Members that callers use and this piece lacks: plain values.
    public static java.lang.Object buildConfig(com.bytedance.sdk.openadsdk.core.settings2.AdModel p0) { return null; }
    // (end of added members)
}
