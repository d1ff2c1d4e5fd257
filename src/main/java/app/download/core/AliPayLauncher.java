/*
 * Starts an Alipay payment off the main thread and reports the result through a shared callback.
 * startAliPay stores the callback in PaymentManager and fails early with code 301 on an empty
 * payInfo or 305 when the install check fails. Otherwise it queues a task on a shared executor.
 * That task parses payInfo as JSON, takes an order string from it and calls PayTask.payV2. Results
 * are posted back to the main looper as SuccessNotifier or FailRunnable.
 */
package app.download.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.sdk.globals.payment.bean.AliPayResult;

import java.util.Map;

import org.json.JSONObject;

public class AliPayLauncher {

    public static final String TAG = StringHelper.getString("");

    public static void startAliPay(Activity activity, String message, String payInfo, ResultCallback2 callback) {
        // The callback goes into a static field before any check, so the early failures below
        // report through it, and a later call replaces it.
        PaymentManager.callback = callback;
        if (TextUtils.isEmpty(payInfo)) {
            PaymentManager.callback.onFail(301, StringHelper.getString(""));
            return;
        }

        // Checks installation with the global SDK context, not the given activity.
        if (!AdUtils.isAppInstalled(SdkGlobals.Holder.INSTANCE.getContext())) {
            PaymentManager.callback.onFail(305, StringHelper.getString(""));

            Logger2.error(StringHelper.getString(""));
            return;
        }

        Logger2.info(TAG, StringHelper.getString("") + payInfo + StringHelper.getString("") + message);

        // Runs on the executor because payV2 is a blocking call, so every callback below is posted
        // back to the main thread through a Handler.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(activity);
            String errorMessage;
            try {
                // 从 payInfo 中提取 orderString
                JSONObject jsonObject = new JSONObject(payInfo);
                String orderString = jsonObject.optString(StringHelper.getString(""));
                
                if (TextUtils.isEmpty(orderString)) {
                    // 回到主线程返回错误
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    // A missing order string fails through the one-argument FailRunnable, so no
                    // error text is passed on.
                    mainHandler.post(new FailRunnable(callback));
                    return;
                }
                
                Logger2.info(TAG, StringHelper.getString("") + orderString);
                Map<String, String> result = alipay.payV2(orderString, true);
                Logger2.info(TAG, StringHelper.getString("") + result);
                
                final AliPayResult payResult = new AliPayResult(result);
                String resultStatus = payResult.getResultStatus();
                // Only a status equal to the configured success code counts as success. Any other
                // status falls through, with the result's string form as the error text.
                if (TextUtils.equals(resultStatus, StringHelper.getString(""))) {
                    // 切换到主线程回调
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(new SuccessNotifier(callback, message));
                    return;
                }
                errorMessage = payResult.toString();
            } catch (Exception e) {
                Logger2.info(TAG, StringHelper.getString("") + e.getMessage());
                e.printStackTrace();
                errorMessage = e.getLocalizedMessage();
            }
            
            // 回到主线程返回错误
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new FailRunnable(callback, errorMessage));
        };

        ExecutorHolder.InstanceHolder.instance.executor.execute(payRunnable);

        // Sent as soon as the task is queued, not after the payment completes.
        PaymentManager.sendRefreshBroadcast();
    }
}
