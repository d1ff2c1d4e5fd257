/*
 * Wraps one SparseArray of ad values in two views: a PluginValueSet built from it and a d_2 object
 * over the same array. Price, level, SDK type and source come from the d_2 view, while the adapter
 * factory and ad format come from the value set, with null or zero fallbacks there.
 */
package com.bytedance.sdk.gromore.data;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBridgeWrapper;
import com.bytedance.sdk.openadsdk.mediation.hc.hc.d_2;
import com.bytedance.sdk.openadsdk.mediation.hc.hc.hc_2;

import java.util.function.Function;

import app.download.core.ValueSetBuilder;

public class AdInfo2 {
    public d_2 mediationData;
    public PluginValueSet values;

    /**
     * Both views are created from the same array, so mediationData is non-null once construction
     * finishes, and the unguarded getters below rely on that.
     */
    public AdInfo2(SparseArray<Object> valueSet) {
        ValueSetBuilder builder = new ValueSetBuilder(valueSet);
        values = builder.build();
        mediationData = new d_2(valueSet);
    }

    public hc_2 getMediationAd() {
        if (mediationData != null) {
            return mediationData.zw();
        }
        return null;
    }

    public float getBidPrice() {
        return mediationData.gb();
    }
    public float getFloorPrice() {
        return mediationData.tt();
    }

    public int getAdLevel() {
        return mediationData.an();
    }

    public Function<SparseArray<Object>, Object> getAdapterFactory() {
        return values != null ? AdnAdapterBridgeWrapper.covertToFunction(values.objectValue(8302,Object.class)) : null;
    }

    public com.bytedance.sdk.openadsdk.mediation.ad.d.hc.d.b getAdDetail(){
        // Calls getMediationAd twice and returns null when there is no mediation ad.
        return getMediationAd()!=null?getMediationAd().uo():null;
    }

    public int getSdkType(){
        return mediationData.h();
    }

    public int getAdFormat(){
        return values!=null?values.intValue(3):0;
    }

    public String getAdSource(){
        return mediationData.c();
    }
}
