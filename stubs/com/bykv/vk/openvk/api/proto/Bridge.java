// Stand-in for the plug-in API's bridge: a call across the plug-in boundary by method id, with its values.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public interface Bridge {
    <T> T call(int methodId, ValueSet values, Class<T> returnType);

    ValueSet values();

    SparseArray<Object> get();
}
