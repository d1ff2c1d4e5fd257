/*
 * Gets the device OAID for one listener, first through MdidSdkHelper and then through
 * DeviceIdUtils as a fallback, while a six-second timer reports an empty OAID if neither answers
 * in time. getDeviceIds() must run first, because it sets the context and creates the timer that
 * onGetOaid() cancels. Results arrive through onGetOaid(), which saves any non-empty value to
 * MMKV. hasCallback keeps a later result from reaching the listener a second time.
 */
package com.galbenex.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import app.download.core.StringHelper;
import app.download.core.OaidCallback;
import app.download.core.StringCallback;
import app.download.core.DeviceIdUtils;
import app.download.core.SafeChecks;
import app.download.core.SdkUtils;
import app.download.core.MmkvHolder;

public class OaidUtils implements IIdentifierListener {
    public static final String TAG = StringHelper.getString("");
    /**
     * Set once the listener has been given a result or the timer has fired, and reset by each
     * getDeviceIds() call.
     */
    public boolean hasCallback = false;
    public CountDownTimer countDownTimer;
    public final StringCallback oaidListener;
    public int initState = -1;
    public Context context;

    public OaidUtils(StringCallback oaidListener) {
        this.oaidListener = oaidListener;
    }

    private void getDeviceIdsReal(Context context) {
        try {
            MdidSdkHelper.InitSdk(context, true, this);
            SafeChecks.INSTANCE.checkPair(TAG, StringHelper.getString("") + initState);
        } catch (Exception e) {
            SafeChecks.INSTANCE.checkPair(TAG, StringHelper.getString("") + e.getMessage());
            e.printStackTrace();
        }
        // Any initState other than 0 also sends the lookup to the fallback library.
        if (initState != 0) {
            SafeChecks.INSTANCE.checkPair(TAG, StringHelper.getString(""));
            getOaidFromLibrary();
        }
    }

    /**
     * A successful fallback and a failed one both end in onGetOaid, the failure with an empty
     * OAID, so the timer is cancelled either way.
     */
    private void getOaidFromLibrary() {
        try {
            DeviceIdUtils.initIdProvider(this.context, new OaidCallback() {
                @Override
                public void onOaidReceived(String s) {
                    onGetOaid(s, StringHelper.getString(""));
                }

                @Override
                public void onOaidError(Exception e) {
                    onGetOaid("", StringHelper.getString("") + e.getMessage());
                }
            });
        } catch (Exception e) {
            String message = e.getMessage();
            onGetOaid("", StringHelper.getString("") + message);
        }
    }

    public final void onGetOaid(String oaid, String path) {
        // Throws if getDeviceIds() has not yet created the timer.
        countDownTimer.cancel();
        // 这个oaid有效才写入本地
        if (!TextUtils.isEmpty(oaid)) {
            MmkvHolder.putValue(StringHelper.getString(""), oaid);
        }
        SdkUtils.getAndroidId();
        SafeChecks.INSTANCE.checkPair(TAG, StringHelper.getString("") + oaid + StringHelper.getString("") + path);
        // Example: the timer fires at 6 s and reports ""; an OAID that arrives at 7 s is still
        // saved, but it is not passed on, because hasCallback is already true.
        if (oaidListener != null && !hasCallback) {
            oaidListener.onResult(oaid);
        }
        hasCallback = true;
    }

    @Override
    public void OnSupport(boolean supported, IdSupplier idSupplier) {
        SafeChecks.INSTANCE.checkPair(TAG, StringHelper.getString(""));
        // A null supplier and an empty OAID both fall back to DeviceIdUtils rather than reporting
        // an empty value.
        if (idSupplier == null) {
            SafeChecks.INSTANCE.checkPair(TAG, StringHelper.getString(""));
            getOaidFromLibrary();
            return;
        }

        String oaid = idSupplier.getOAID();
        SafeChecks.INSTANCE.checkPair(TAG, StringHelper.getString("") + oaid);
        if (TextUtils.isEmpty(oaid)) {
            SafeChecks.INSTANCE.checkPair(TAG, StringHelper.getString(""));
            getOaidFromLibrary();
            return;
        }
        onGetOaid(oaid, StringHelper.getString(""));
    }

    public void getDeviceIds(Context context) {
        SafeChecks.INSTANCE.checkPair(TAG, StringHelper.getString(""));
        hasCallback = false;
        this.context = context;
        // 6秒后仍未取到则回调空oaid
        countDownTimer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                // Runs only if onGetOaid has not cancelled the timer within 6000 ms; the 1000 ms
                // ticks do nothing.
                hasCallback = true;
                SafeChecks.INSTANCE.checkPair(StringHelper.getString(""), StringHelper.getString(""));
                if (oaidListener != null) {
                    oaidListener.onResult("");
                }
            }
        };
        // The timer starts before the SDK call, so a lookup that never answers still ends in an
        // empty callback.
        countDownTimer.start();
        // 正常逻辑获取oaid
        getDeviceIdsReal(context);
    }
}
