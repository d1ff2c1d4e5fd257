// Stand-in for the ad SDK's call-argument builder: collects a call id, a return type and keyed values into a SparseArray, as the bridge's call message.
package com.bytedance.sdk.openadsdk.w;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.bridge.EventMessage;

public class c extends EventMessage {
    public static final int KEY_CALL_ID = -99999987;
    public static final int KEY_RETURN_TYPE = -99999985;

    public static c d() {
        return new c();
    }

    public c d(int callId) {
        values.put(KEY_CALL_ID, callId);
        return this;
    }

    public c d(Class<?> returnType) {
        values.put(KEY_RETURN_TYPE, returnType);
        return this;
    }

    public c d(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public SparseArray<Object> hc() {
        return values;
    }
}
