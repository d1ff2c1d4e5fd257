/*
 * Implements OADIDSDKHelper.Callback while keeping the Context it was constructed with.
 */
package app.download.core;

import android.content.Context;

import com.kwai.monitor.oaid.OADIDSDKHelper;

/**
 * OAID回调
 *
 * @description OAID回调
 */
public class OaidCallback2 implements OADIDSDKHelper.Callback {

    public final Context context;

    public OaidCallback2(Context context) {
        this.context = context;
    }
}
