// Stand-in for the ad mediation adapter's bridge base: an adapter answers the host's calls by method id.
package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;

public abstract class AdnAdapterBaseFunction {

    /** Answers the call with the given method id; null where the adapter has nothing to say. */
    public <T> T applyFunction(int methodId, SparseArray<Object> values, Class<T> returnType) {
        return null;
    }
}
