// Stand-in for the mediation SDK's listener of a config request's result: the keys the config answered with.
package com.bytedance.msdk.api.common;

import java.util.List;

public interface AdCallback {
    void onResult(List<String> keys);
}
