// Stand-in for the ad mediation SDK's config listener: told of config events and refreshes.
package com.bytedance.msdk.core.config2;

public interface EventListener2 {
    void onEvent(int state, String desc);

    void onRefresh();
}
