/*
 * Keeps the Context it was built with; it declares nothing beyond that field and its constructor.
 */
package app.download.core;

import android.content.Context;

import com.kwai.monitor.oaid.OADIDSDKHelper25;

public class OaidCallbackHandler implements OADIDSDKHelper25.a {
    public final Context context;

    public OaidCallbackHandler(Context context) {
        this.context = context;
    }
}
