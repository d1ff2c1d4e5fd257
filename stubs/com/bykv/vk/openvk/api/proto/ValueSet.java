// Stand-in for the ad SDK's bridged value set: a set of values handed across the plug-in bridge.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public interface ValueSet {
    /** The values by key; none in this build. */
    default SparseArray<Object> sparseArray() {
        return null;
    }
}
