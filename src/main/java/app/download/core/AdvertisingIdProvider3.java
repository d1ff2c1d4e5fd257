/*
 * Supplies the advertising identifier through the HMS ads identifier client. isReady checks on the
 * calling thread for the identifier service or for one of three package lookups. setListener
 * fetches the identifier on a background thread and posts either the identifier or an
 * OaidException to the listener on the main thread.
 */
package app.download.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;
import java.util.concurrent.Executors;

public class AdvertisingIdProvider3 implements AdSource {

    public final Context context;
    /**
     * Bound to the main looper so listener callbacks arrive on the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AdvertisingIdProvider3(Context context) {
        this.context = context;
    }

    @Override
    public boolean isReady() {
        if (this.context == null) {
            return false;
        }
        try {
            if (AdvertisingIdClient.isAdvertisingIdAvailable(this.context)) {
                return true;
            }
            // Otherwise look for any of the known service packages
            PackageManager packageManager = this.context.getPackageManager();
            try {
                if (packageManager.getPackageInfo(StringHelper.getString(""), 0) != null) {
                    return true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // not installed: look for the next one
            }
            try {
                if (packageManager.getPackageInfo(StringHelper.getString(""), 0) != null) {
                    return true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // not installed: look for the next one
            }
            // This lookup has no catch of its own, so a missing package reaches the outer handler,
            // is logged, and yields false.
            if (packageManager.getPackageInfo(StringHelper.getString(""), 0) != null) {
                return true;
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return false;
    }

    @Override
    public void setListener(final OaidCallback listener) {
        // A null context or listener makes the call a silent no-op.
        if (this.context != null && listener != null) {
            // A fresh single-thread executor per call keeps the possibly blocking identifier query
            // off the caller's thread.
            Executors.newSingleThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                        if (idInfo == null) {
                            mainHandler.post(new OaidCallbackRunnable(AdvertisingIdProvider3.this, listener, new OaidException(StringHelper.getString(""))));
                        } else if (!idInfo.isLimitAdTrackingEnabled()) {
                            final String oaid = idInfo.getId();
                            mainHandler.post(new OaidTask(AdvertisingIdProvider3.this, listener, oaid));
                        } else {
                            mainHandler.post(new OaidCallbackRunnable(AdvertisingIdProvider3.this, listener, new OaidException(StringHelper.getString(""))));
                        }
                    } catch (IOException exception) {
                        ErrorLogger.log(exception);
                        // I/O failures are both logged and reported to the listener, wrapped in an
                        // OaidException.
                        mainHandler.post(new OaidCallbackRunnable(AdvertisingIdProvider3.this, listener, new OaidException(exception)));
                    }
                }
            });
        }
    }

}
