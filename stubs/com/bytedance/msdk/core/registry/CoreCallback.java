// Stand-in for the mediation SDK's listener of its core's start: told once the ad network adapters are set up.
package com.bytedance.msdk.core.registry;

public interface CoreCallback {
    void onLoaded();
}
