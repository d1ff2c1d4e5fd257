// Stand-in for the ad mediation adapter's value conversion: the values of a bridge call by key.
package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

public class AdnAdapterValueSetBuilder {

    public static SparseArray<Object> converToSparseArray(ValueSet valueSet) {
        SparseArray<Object> values = valueSet != null ? valueSet.sparseArray() : null;
        return values != null ? values : new SparseArray<>();
    }
}
