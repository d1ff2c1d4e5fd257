// Stand-in for the mediation SDK's handler under this name: the handler com.bytedance.sdk.component.utils.SafeHandler.
package com.bytedance.msdk.base.util;

import android.os.Looper;

public class SafeHandler extends com.bytedance.sdk.component.utils.SafeHandler {
    public interface Callback extends MessageCallback {
    }

    public SafeHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }
}
