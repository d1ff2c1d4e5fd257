// Stand-in for the mediation SDK's load of an ad slot that runs the networks of its waterfall: its context, the app's slot, the request's slot, its request id, its custom values and its quality values; the mediation that fills them is not rebuilt, so they are the ones it is made with.
package com.bytedance.msdk.b.an.d;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class hc {
    public final Context context;
    public final com.bytedance.msdk.api.d.hc slot;
    public com.bytedance.msdk.api.d.hc requestSlot;
    public String requestId = "";
    public final Map<String, Object> customValues = new HashMap<>();
    public final com.bytedance.msdk.core.adinfo.tt quality = new com.bytedance.msdk.core.adinfo.tt();

    public hc(Context context, com.bytedance.msdk.api.d.hc slot) {
        this.context = context;
        this.slot = slot;
        this.requestSlot = slot;
    }

    public Context getContext() {
        return context;
    }

    public com.bytedance.msdk.api.d.hc rf() {
        return slot;
    }

    public com.bytedance.msdk.api.d.hc mq() {
        return requestSlot;
    }

    public String mk() {
        return requestId;
    }

    public Map<String, Object> j() {
        return customValues;
    }

    public com.bytedance.msdk.core.adinfo.tt ba() {
        return quality;
    }
}
