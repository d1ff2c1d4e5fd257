/*
 * Holds the state for one query against a bound advertising-ID service that answers through two
 * callbacks. GlobalSettingsOaidReader registers the callbacks and waits on latch, while
 * OaidCallback and TrackingLimitCallback fill info.id and info.limitAdTracking from the Bundles
 * they receive. On its normal path each callback counts the latch down once. Before binding, the
 * static isAdvertisingIdAvailable check tells the caller whether any installed service matches.
 */
package com.kwad.sdk.core.oaid.impl;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.kwad.sdk.core.oaid.aidl.IOaidListener;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.download.core.StringHelper;

public final class AdvertisingIdClient2 {

    public Context mContext;
    public Info info;
    /**
     * The count is two, one per callback. A waiter is released only when both have counted down or
     * its timeout ends.
     */
    public final CountDownLatch latch = new CountDownLatch(2);
    public final OaidCallback oaidCallback = new OaidCallback();
    public final TrackingLimitCallback limitCallback = new TrackingLimitCallback();

    /**
     * Static so that both inner callbacks can share it through AdvertisingIdClient2.this.
     */
    public static void releaseLatch(AdvertisingIdClient2 client) {
        try {
            client.latch.countDown();
        } catch (Exception e) {
            new StringBuilder(StringHelper.getString("")).append(e.getMessage());
        }
    }

    public final class OaidCallback extends IOaidListener.OaidListenerStub {
        @Override
        public void onResult(int resultCode, Bundle resultData) {

            new StringBuilder(StringHelper.getString("")).append(resultCode)
                    .append(StringHelper.getString("")).append(resultData);
            // Only result code 0 reads the Bundle. Any other code goes straight to releasing the
            // latch and leaves info unchanged.
            if (resultCode == 0) {
                try {
                    // info stays null until the caller sets it. In that case the result is
                    // dropped, but the latch still counts down.
                    if (null != info) {
                        info.id = resultData.getString(StringHelper.getString(""));
                    }
                } catch (Throwable e) {
                    new StringBuilder(StringHelper.getString("")).append(e.getMessage());
                    // Returning here after a read failure skips the countDown, so the waiter then
                    // relies on its timeout.
                    return;
                }
            }
            releaseLatch(AdvertisingIdClient2.this);
        }
    }

    public final class TrackingLimitCallback extends IOaidListener.OaidListenerStub {
        @Override
        public void onResult(int resultCode, Bundle resultData) {
            new StringBuilder(StringHelper.getString("")).append(resultCode)
                    .append(StringHelper.getString("")).append(resultData);
            // Follows the same contract as OaidCallback but reads a boolean. Bundle.getBoolean
            // gives false when the key is absent.
            if (resultCode == 0) {
                try {
                    if (null != info) {
                        info.limitAdTracking = resultData.getBoolean(StringHelper.getString(""));
                        new StringBuilder(StringHelper.getString("")).append(info.limitAdTracking);
                    }
                } catch (Throwable e) {
                    new StringBuilder(StringHelper.getString("")).append(e.getMessage());
                    return;
                }
            }
            releaseLatch(AdvertisingIdClient2.this);
        }
    }

    /**
     * AdvertisingId info
     */
    public static final class Info {
        /**
         * Stays false unless TrackingLimitCallback receives code 0.
         */
        public boolean limitAdTracking;
        /**
         * Stays null unless OaidCallback receives code 0. Bundle.getString also gives null for a
         * missing key.
         */
        public String id;
    }

    /**
     * Check if the advertising id service is available
     */
    public static boolean isAdvertisingIdAvailable(Context context) {
        // Resolves the intent against installed services. Any exception, including one from a null
        // context, gives false instead of propagating.
        try {
            PackageManager pm = context.getPackageManager();
            Intent intent = new Intent(StringHelper.getString(""));
            // 包名
            intent.setPackage(StringHelper.getString(""));
            List<ResolveInfo> resolveInfos = pm.queryIntentServices(intent, 0);
            // An empty match list means nothing would answer a bind, so the caller skips binding.
            return !resolveInfos.isEmpty();
        } catch (Exception ignore) {
            // do blank
        }
        return false;
    }
}
