/*
 * Loads an ad slot into a container and forwards the ad's events to the caller's listener. If the
 * first load errors or is dismissed, it retries once with a fallback slot id. Each loadAd call,
 * including that retry, raises a counter on this instance. From the third call on, it skips
 * loading and reports dismissal at once. The inner listener passes null as the next fallback, so a
 * chain never goes past one retry.
 */
package app.download.core;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

public class AdLoader {

    /**
     * Never reset here. Example: the first call makes it 1 and its fallback retry makes it 2. The
     * next call makes it 3, which is greater than 2, so that call dismisses without loading.
     */
    public int clickCount = 0;

    public void loadAd(Activity activity, String id, String fallbackId, ViewGroup container, AdEventListener callback) {
        clickCount += 1;
        logDebug(StringHelper.getString("") + id + StringHelper.getString("") + fallbackId);
        if (clickCount > 2) {
            callback.onAdDismiss();
            return;
        }
        // The wrapped listener binds a loaded ad into the container before it tells the caller, so
        // the caller always sees an ad that is already attached.
        AdSlotLoader.loadSlotById(activity, id, new CallbackAdapter(new AdEventListener() {
            // Keeps this listener's own no-fallback branches from sending the caller more than one
            // onAdDismiss between them.
            public boolean dismiss = false;

            @Override
            public void onAdLoaded(AdInfo ad) {
                logDebug(StringHelper.getString(""));
                ad.bindTo(container);
                callback.onAdLoaded(ad);
            }

            @Override
            public void onAdClicked() {
                logDebug(StringHelper.getString(""));
                callback.onAdClicked();
            }

            @Override
            public void onAdDismiss() {
                StringBuilder builder = new StringBuilder();
                builder.append(StringHelper.getString(""));
                StringBuilderUtils.append(builder, dismiss, "");
                AppLog.logDebugMessage(builder.append(callback).toString());
                logDebug(StringHelper.getString("") + fallbackId);
                // With a fallback id, the loader retries instead of dismissing. The retry gets
                // null as its fallback, so it can only end in a dismissal.
                if (!TextUtils.isEmpty(fallbackId)) {
                    loadAd(activity, fallbackId, null, container, callback);
                } else if (!dismiss) {
                    dismiss = true;
                    callback.onAdDismiss();
                }
            }

            @Override
            public void onError(String msg) {
                logDebug(StringHelper.getString("") + msg);
                if (!TextUtils.isEmpty(fallbackId)) {
                    loadAd(activity, fallbackId, null, container, callback);
                } else if (!dismiss) {
                    dismiss = true;
                    callback.onAdDismiss();
                }
            }
        }));
    }

    /**
     * Uses msg as the format with getType() as its one argument. Any formatting exception, such as
     * one from a stray percent sign in an ad id, is swallowed, so logging cannot break the load
     * flow.
     */
    public static void logDebug(String msg) {
        try {
            AppLog.logDebugMessage(StringHelper.getString("") + String.format(msg, getType()));
        } catch (Exception ignored) {
        }
    }

    public static String getType() {
        return StringHelper.getString("");
    }
}
