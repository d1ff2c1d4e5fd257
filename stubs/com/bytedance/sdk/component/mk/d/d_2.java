// Stand-in for the ad SDK's action listener (obfuscated name d_2): told when no step handled an action.
package com.bytedance.sdk.component.mk.d;

import java.util.Map;

public interface d_2 {
    void hc(Map<String, Object> extras);
}
