// Stand-in for the ad SDK's dialog helper: keeps the listener that a dialog shown for an ad id reports its buttons to.
package com.bytedance.sdk.openadsdk.core.appenv;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdActionHelper {
    private static final Map<String, DialogListener> DIALOG_LISTENERS = new ConcurrentHashMap<>();

    public static void registerDialogListener(String adId, DialogListener listener) {
        if (adId != null && listener != null) {
            DIALOG_LISTENERS.put(adId, listener);
        }
    }

    /** Shows no dialog: the listener is kept under the dialog's link, for the dialog's buttons to report to. */
    public static void showDownloadDialog(android.content.Context context, int interactionType, String link, String extra,
            DialogListener listener, Object material) {
        registerDialogListener(link, listener);
    }

    public static void showDownloadDialog(android.content.Context context, int interactionType, String link, String extra,
            DialogListener listener, Object renderListener, Object material) {
        registerDialogListener(link, listener);
    }

    /** Shows no dialog: the listener is kept under the package name, for the dialog's buttons to report to. */
    public static void showConfirmDialog(android.content.Context context, String packageName, String appName, String title,
            String positiveText, String negativeText, DialogListener listener) {
        registerDialogListener(packageName, listener);
    }

    /** A click on an ad's label: the SDK's click flow that would open the ad is not here, so nothing opens. */
    public static void handleClick(android.content.Context context, Object model) {
    }

    public interface DialogListener {
        void onDialogBtnYes();

        void onDialogBtnNo();

        void onDialogCancel();
    }
}
