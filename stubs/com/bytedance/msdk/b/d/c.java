// Stand-in for the mediation SDK's ad that an ad network plug-in drives (ad service, not rebuilt): it keeps its request and the plug-in's function (none until a plug-in sets one), and answers the plug-in's calls with nothing.
package com.bytedance.msdk.b.d;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.function.Function;

public class c extends com.bytedance.msdk.hc.b {
    public com.bytedance.msdk.b.an.hc.d tc_4;
    public Function<SparseArray<Object>, Object> tt;
    public String adnName;

    public c(com.bytedance.msdk.b.an.hc.d request) {
        tc_4 = request;
    }

    public String nr() {
        return adnName;
    }

    public <T> T d(int command, PluginValueSet valueSet, Class<T> returnType) {
        return null;
    }
}
