/*
 * Supplies the device advertising identifier through AdvertisingIdClient. setListener runs
 * fetchAdId on a new background thread, where the blocking lookup happens, and every outcome (id,
 * null info, limited tracking or an exception) is posted back to the listener on the main thread.
 * isReady reports whether the identifier service is available for the held context.
 */
package app.download.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hihonor.ads.identifier.AdvertisingIdClient;

import java.util.concurrent.Executors;

public class AdvertisingIdProvider2 implements AdSource {

    /**
     * Bound to the main looper so the listener is called on the UI thread, whatever thread ran the
     * lookup.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Context context;

    public AdvertisingIdProvider2(Context context) {
        this.context = context;
    }

    @Override
    public boolean isReady() {
        // 检查上下文是否为 null
        if (context == null) {
            return false;
        }

        // 检查广告标识是否可用
        return AdvertisingIdClient.isAdvertisingIdAvailable(context);
    }

    /**
     * Runs off the main thread, and each exit path posts one task, so the listener hears exactly
     * once per call.
     */
    public final void fetchAdId(OaidCallback listener) {
        try {
            // 调用广告标识客户端获取广告标识信息
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);

            // 检查信息是否为 null
            if (info == null) {
                OaidException exception =  new OaidException(StringHelper.getString(""));
                mainHandler.post(new OaidCallbackTask(this, listener, exception));
                return;
            }

            // 检查用户是否限制了广告跟踪
            if (info.isLimit) {
                OaidException exception =  new OaidException(StringHelper.getString(""));
                mainHandler.post(new OaidCallbackTask(this, listener, exception));
                return;
            }

            String id = info.id;
            // 将广告标识传递给回调
            mainHandler.post(new OaidIdCallbackTask(this, listener, id));
        } catch (Exception e) {
            // 记录异常并传递错误信息
            ErrorLogger.log(e);
            OaidException oaidException =  new OaidException(e);
            mainHandler.post(new OaidCallbackTask(this, listener, oaidException));
        }
    }

    @Override
    public void setListener(OaidCallback listener) {
        if (context != null && listener!= null) {
            // A fresh executor is created on each call, so every registration triggers its own
            // lookup; a null context or listener means no lookup and no callback at all.
            Executors.newSingleThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    fetchAdId(listener);
                }
            });
        }
    }
}
