/*
 * Turns a stats reporter into a plugin value set. d() reads two doubles from the reporter and
 * stores them under keys 8481 and 8482. get() (through hc()) and applyFunction with id -99999986
 * both hand that set out as a SparseArray.
 */
package com.bytedance.msdk.an.hc;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.function.Supplier;

import app.download.core.ValueSetBuilder;

public class an extends com.bytedance.sdk.openadsdk.core.ba.c implements Supplier<Object> {
    public com.bytedance.sdk.openadsdk.w.b.b.b d;

    public an(com.bytedance.sdk.openadsdk.w.b.b.b statsReporter) {
        d = statsReporter;
    }

    @Override
    public Object get() {
        return hc();
    }

    public SparseArray<Object> hc() {
        PluginValueSet values = d();
        if (values != null) {
            return values.sparseArray();
        }

        return null;
    }


    @Override
    public <T> T applyFunction(int functionId, PluginValueSet arguments, Class<T> resultClass) {

        // Any other function id returns null.
        if (functionId == -99999986) {
            return (T) d().sparseArray();
        }

        return null;
    }

    public PluginValueSet d() {
        ValueSetBuilder valueSet = ValueSetBuilder.create();

        // Both values stay 0 when no reporter was given, so a null reporter still yields a set
        // that holds both keys.
        double maxShow = 0d;
        double maxExpose = 0d;

        if (d != null) {
            maxShow = d.d();
            maxExpose = d.hc();
        }

        valueSet.putDouble(8481, maxShow);
        valueSet.putDouble(8482, maxExpose);

        return valueSet.build();
    }
}
