/*
 * Keeps the pending payment's state in static fields and drives it. registerLifecycleListener
 * watches for the app returning to the foreground and then shows a tips dialog whose left button
 * queries the order by orderId. notifySuccess and notifyFail report the result to callback and
 * then clear callback and orderId, so both must be set before a result arrives. The two broadcast
 * helpers send intents limited to this app's own package.
 */
package app.download.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sdk.globals.payment.bean.CreateOrderParams;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentManager {
    public static final String tagKey;
    public static ResultCallback2 callback;
    public static Dialog loadingDialog;
    public static String orderId;

    /**
     * showDialog does nothing until this flag is true.
     */
    public static boolean dialogEnabled = false;
    public static boolean lifecycleRegistered = false;

    static {
        // only tagKey keeps its decoded value
        StringHelper.getString("");
        tagKey = StringHelper.getString("");
        StringHelper.getString("");
    }

    public static void registerLifecycleListener() {
        // The flag makes repeated calls add the listener only once.
        if (lifecycleRegistered) return;
        lifecycleRegistered = true;
        ForegroundTracker foregroundTracker = ForegroundTracker.getInstance(SdkGlobals.Holder.INSTANCE.getContext());
        ForegroundTracker.Listener listener = new ForegroundTracker.Listener() {
            @Override
            public void onForeground(Activity activity) {
                Logger2.debug(StringHelper.getString(""));
                // Waits 1500 ms on the shared handler and re-checks that the tracker still reports
                // resumed, so a quick return to the background skips the dialog.
                SdkGlobals.Holder.INSTANCE.handler.postDelayed(() -> {
                    ForegroundTracker tracker = ForegroundTracker.getInstance(SdkGlobals.Holder.INSTANCE.getContext());
                    if (tracker.resumed) {
                        PaymentManager.showDialog(activity);
                    }
                }, 1500);
            }

            @Override
            public void onBackground() {
                Logger2.debug(StringHelper.getString(""));
            }
        };
        foregroundTracker.listeners.add(listener);
    }

    public static void showDialog(Activity activity) {
        Logger2.debug(StringHelper.getString("") + dialogEnabled);
        Logger2.debug(StringHelper.getString("") + loadingDialog);
        Logger2.debug(StringHelper.getString("") + activity);
        if (dialogEnabled) {
            Dialog dialog = loadingDialog;
            // The dialog toggles: an existing one is dismissed and cleared, otherwise a new one is
            // shown, so two calls in a row show it and then dismiss it.
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            } else {
                dialog = CommonTipsDialog.showTips(activity, StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""), false, new CommonTipsDialog.ClickListener() {
                    @Override
                    public void onLeftClick() {
                        // orderId and callback are read when the button is pressed, not when the
                        // dialog was built.
                        PaymentManager.queryOrder(PaymentManager.orderId, new PaymentQueryRequest(PaymentManager.orderId, PaymentManager.callback));
                    }

                    @Override
                    public void onRightClick() {
                    }
                });
            }
            loadingDialog = dialog;
        }
    }

    public static void dismissDialog() {
        Logger2.debug(StringHelper.getString(""));
        Dialog dialog = loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next showDialog builds a new one.
        loadingDialog = null;
    }

    public static void notifySuccess(String string) {
        ResultCallback2 callback = PaymentManager.callback;
        // This local tagKey shadows the static field of the same name.
        String tagKey = StringHelper.getString("");
        String mp = StringHelper.getString("");
        String json = "";
        try {
            JSONObject mpkv = new JSONObject();
            // With an empty value the JSON is an empty object; if put throws, json stays the empty
            // literal.
            if (!TextUtils.isEmpty(mp)) {
                mpkv.put(tagKey, mp);
            }
            json = mpkv.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callback.onSuccess(json, string);
        // Clearing both ends the pending payment, so a new callback and orderId must be set before
        // the next notify.
        PaymentManager.callback = null;
        PaymentManager.orderId = null;
    }

    public static void notifyFail(String string) {
        ToastUtils.showShortToast(StringHelper.getString(""));
        // The failure code passed is always 300.
        PaymentManager.callback.onFail(300, StringHelper.getString(""));
        PaymentManager.callback = null;
        PaymentManager.orderId = null;
    }

    public static void queryOrder(String order, ResponseHandler2<String> other) {
        // The order id is substituted into orderQueryUrl with String.format and sent as a GET; the
        // response reaches other through ServiceBinding.
        HttpUtil.enqueue(HttpRequestFactory.buildGetRequest(String.format(ApiUrls.orderQueryUrl, order), null), new ResponseCallback(new ServiceBinding(other, null)));
    }

    public static void sendOrderBroadcast(CreateOrderParams orderParams) {
        // The stored int defaults to 0 when the preference is absent and is sent as an extra
        // alongside the package name from orderParams.
        int value = PrefsStore3.getDefault().getInt(StringHelper.getString(""), 0);
        Intent intent = new Intent(StringHelper.getString(""));
        intent.putExtra(StringHelper.getString(""), orderParams.getPackageName());
        intent.putExtra(StringHelper.getString(""), value);
        Context context = SdkGlobals.Holder.INSTANCE.getContext();
        // setPackage restricts delivery to receivers inside this app.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void sendRefreshBroadcast() {
        Intent intent = new Intent(StringHelper.getString(""));
        Context context = SdkGlobals.Holder.INSTANCE.getContext();
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
