/*
 * Decides whether an ad's AdInfo allows opening its target, asks the requester for an open link,
 * and then starts that link either through PluginLauncher or as an Android intent. open() picks
 * the path from the AdInfo level. Level 1 acts only when autoOpen is set, and level 2 falls back
 * to a delayed link request when the plugin path cannot be used. While a request is in flight a
 * toast is shown and later cancelled. Outcomes reach the caller through ToastListener and are
 * recorded with AdInfo.setCount: 1 after an intent opens, 0 on failure, and 2 set by
 * PluginLauncher.
 */
package com.bytedance.sdk.openadsdk.core.deeplink.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.bytedance.sdk.component.utils.ActivityUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ToastUtils;
import com.bytedance.sdk.openadsdk.core.AdRequester;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.appenv.AdSourceUtils;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.settings2.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.stats.AdInfoCache;
import com.bytedance.sdk.openadsdk.core.stats.EventLogger;
import com.bytedance.sdk.openadsdk.device.MainThreadExecutor;

import java.util.HashMap;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class AppOpener {
    public final AdModel ad;
    public final Context context;

    public String appName;
    public boolean autoOpen;
    public int sourceType;
    /**
     * Cached AdInfo; open() fills it from ad the first time it is called and reuses it afterwards.
     */
    public AdInfo model;
    /**
     * The current waiting toast; showToast replaces it on the main thread and the success and
     * error paths cancel it.
     */
    public Toast toast;
    public static volatile boolean deepLinkEnabled = false;

    /**
     * Caller callbacks. onOpened fires after an intent activity starts or after the plugin send;
     * onFailed fires on any request, launch or start failure.
     */
    public interface ToastListener {
        /**
         * 跳转成功
         */
        void onOpened();

        /**
         * 跳转失败
         */
        void onFailed();
    }

    public AppOpener(AdModel ad, Context context) {
        this.ad = ad;
        this.context = context;
    }

    public AppOpener setSourceType(int type) {
        this.sourceType = type;
        return this;
    }

    public AppOpener setAppName(String name) {
        this.appName = name;
        return this;
    }

    /**
     * True means the request was handled or is now in flight, and false means nothing was started.
     * Example: a level 2 AdInfo whose status is not 1 makes checkAndOpen return 1; with a
     * non-empty URL a delayed fetch is queued and the method returns true. Levels other than 1 and
     * 2 return false.
     */
    public boolean open(ToastListener listener) {
        if (model == null) {
            model = ad != null ? ad.getAdInfo() : null;
        }
        if (model == null) return false;
        switch (model.getLevel()) {
            case 1:
                if (autoOpen) {
                    // Level 1 with autoOpen and no icon reports true without opening anything.
                    if (TextUtils.isEmpty(model.getIcon())) {
                        return true;
                    }
                    int r = this.checkAndOpen(listener);
                    // Results 0 and 1 fall through to false, so level 1 has no delayed fallback.
                    if (r == 2) return true;
                }
                break;
            case 2:
                int r = checkAndOpen(listener);
                // 0 means there is no ad, no AdInfo or no tag, so the fallback is not tried
                // either.
                if (r == 0) return false;
                if (r == 2) return true;
                if (TextUtils.isEmpty(model.getUrl())) {
                    return false;
                }
                requestDeepLinkDelayed(listener, model,2000L);
                return true;
        }
        return false;
    }

    /**
     * Three-state result: 0 when the ad, its AdInfo or its tag is missing; 1 when the status is
     * not 1 or the plugin is unavailable, which allows the fallback; 2 when the plugin link
     * request has been started. It reads ad.getAdInfo() again instead of the cached model.
     */
    private int checkAndOpen(ToastListener listener) {
        if (ad == null) return 0;
        AdInfo m = ad.getAdInfo();
        if (m == null) return 0;
        if (m.getStatus() != 1) {
            return 1;
        }

        if (!PluginLauncher.getInstance().isAvailable()) {
            return 1;
        }
        if (TextUtils.isEmpty(m.getTag())) {
            return 0;
        }
        requestDeepLink(listener, m);
        return 2;
    }

    private void requestDeepLink(final ToastListener listener, final AdInfo model) {
        // 显示提示
        showToast();
        final AppOpener opener = this;
        //请求回调
        final AppOpener.JsonCallback cb = new AppOpener.JsonCallback(listener, model, toast) {
            @Override
            public void onSuccess(JSONObject obj) {
                String openUrl = obj.optString(StringHelper.getString(""));
                String tag = obj.optString(StringHelper.getString(""));
                if (TextUtils.isEmpty(openUrl)) {
                    onError(605, StringHelper.getString(""));
                    return;
                }
                if (opener.toast != null) {
                    opener.toast.cancel();
                }
                PluginLauncher.getInstance().launch(ad, openUrl, tag, listener, opener.appName, opener.autoOpen);
            }
        };
        // Passes 1 and 2000 ms, while the delayed variant passes 2 with its own delay.
        SdkContext.getRequester().fetchDeepLink(model, this.ad.getRequestId(), this.ad.getRequestExtra(), cb, 1, 2000L);
    }

    /**
     * 延迟请求跳转链接
     */
    private void requestDeepLinkDelayed(final ToastListener listener, final AdInfo model,long delayMills) {
        // Uses the default JsonCallback, so a fetched URL is opened as an intent through
        // handleUrl.
        showToast();
        //请求回调
        final AppOpener.JsonCallback cb = new AppOpener.JsonCallback(listener, model, toast);
        SdkContext.getRequester().fetchDeepLink(model, this.ad.getRequestId(), this.ad.getRequestExtra(), cb, 2, delayMills);
    }


    public static void setDeepLinkEnabled(boolean enabled) {
        deepLinkEnabled = enabled;
    }

    public static boolean isDeepLinkEnabled() {
        return deepLinkEnabled;
    }

    /**
     * Runs on the main thread and cancels any earlier toast so only one is shown. Errors are only
     * logged, so a toast failure never stops the request.
     */
    private void showToast() {
        MainThreadExecutor.runOnMain(new Runnable() {
            @Override
            public void run() {
                try {
                    if (toast != null) {
                        toast.cancel();
                    }
                    toast = ToastUtils.makeToast(context,
                            StringHelper.getString(""), 1, Gravity.CENTER, 0, 0);
                    toast.show();
                } catch (Throwable e) {
                    LogUtils.logWarn(StringHelper.getString("") + e.getMessage());
                }
            }
        });
    }

    /**
     * Inner class so that onSuccess can reach the enclosing opener through AppOpener.this.
     */
    public class JsonCallback implements AdRequester.Callback<JSONObject> {
        public final ToastListener listener;
        public final AdInfo model;
        public final Toast toast;

        public JsonCallback(ToastListener listener, AdInfo model, Toast toast) {
            this.listener = listener;
            this.model = model;
            this.toast = toast;
        }

        @Override
        public void onError(int code, String msg) {
            LogUtils.log(StringHelper.getString(""), StringHelper.getString("") + code + StringHelper.getString("") + msg);
            // Resets the count to 0 so the failure is recorded on the AdInfo before the listener
            // hears of it.
            model.setCount(0);
            if (toast != null) {
                toast.cancel();
            }
            if (listener != null) {
                listener.onFailed();
            }
        }

        @Override
        public void onSuccess(JSONObject obj) {
            String openUrl = obj.optString(StringHelper.getString(""));
            if (!TextUtils.isEmpty(openUrl)) {
                AppOpener.handleUrl(AppOpener.this, openUrl, model, listener);
                return;
            }
            // An empty URL is treated as error 605, which follows the same cleanup path as a
            // network error.
            onError(605, StringHelper.getString(""));
        }
    }

    /**
     * Opens uri as a view intent from the stored context. On success it records count 1, logs the
     * open events, submits the ad info with autoOpen false and calls onOpened. On failure it
     * records count 0 and calls onFailed.
     */
    private void openIntent(String uri, AdInfo model, ToastListener listener) {
        if (this.toast != null) {
            this.toast.cancel();
        }
        Uri pkg = Uri.parse(uri);
        Intent intent = new Intent(StringHelper.getString(""));
        intent.setData(pkg);
        // 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed when context is not an
        // Activity.
        intent.addFlags(0x10000000);
        // The reported source is appName when AdSourceUtils.useAppName(ad) holds, otherwise the
        // SKU name derived from sourceType.
        final String source = AdSourceUtils.useAppName(ad) ? appName : AppEnvUtils.getSkuNameForCode(sourceType);
        ActivityUtils.startActivity(context, intent, new ActivityUtils.StartCallback() {
            @Override
            public void onSuccess() {
                model.setCount(1);
                EventLogger.reportErrorEvent(ad, source, StringHelper.getString(""), (Throwable) null);
                HashMap<String, Object> extra = new HashMap<>();
                extra.put(StringHelper.getString(""), StringHelper.getString(""));
                EventLogger.reportWithDeviceInfo(ad, source, StringHelper.getString(""), extra);
                AdInfoCache.getInstance().submitAdInfo(ad, source, false);
                if (listener != null) {
                    listener.onOpened();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                model.setCount(0);
                if (listener != null) {
                    listener.onFailed();
                }
            }
        }, TextUtils.equals(StringHelper.getString(""), StringHelper.getString("")));
    }

    /**
     * Static route that JsonCallback.onSuccess uses to pass a fetched URL to the given opener's
     * openIntent.
     */
    public static void handleUrl(AppOpener opener, String url, AdInfo model, ToastListener listener) {
        opener.openIntent(url, model, listener);
    }

    /**
     * Read by the level 1 branch of open() and forwarded to PluginLauncher.launch.
     */
    public AppOpener setAutoOpen(boolean auto) {
        this.autoOpen = auto;
        return this;
    }
}
