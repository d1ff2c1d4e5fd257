// Stand-in for the Kuaishou monitor SDK's OAID helper: runs the device id SDK once and hands the id to a callback.
package com.kwai.monitor.oaid;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class OADIDSDKHelper {
    /** Set while the device id SDK is being started. */
    public static boolean a;
    /** Set once starting it has failed. */
    public static boolean b;

    /** Told the OAID, or that there is none. */
    public interface Callback {
        default void onResult(boolean supported, String oaid, long elapsedMillis) {
        }
    }

    /** Whether the device id SDK is in the app. */
    public static boolean a() {
        try {
            Class.forName("com.bun.miitmdid.core.MdidSdkHelper");
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    public static class IIdentifierListenerImpl implements IIdentifierListener {
        public final long startMillis;
        public final Callback callback;

        public IIdentifierListenerImpl(long startMillis, Callback callback) {
            this.startMillis = startMillis;
            this.callback = callback;
        }

        @Override
        public void OnSupport(boolean supported, IdSupplier idSupplier) {
            OADIDSDKHelper.a = false;
            String oaid = supported && idSupplier != null ? idSupplier.getOAID() : null;
            if (callback != null) {
                callback.onResult(supported, oaid, System.currentTimeMillis() - startMillis);
            }
        }
    }
}
