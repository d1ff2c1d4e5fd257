// Stand-in for the mediation SDK's listener that waits for its config to be ready.
package com.bytedance.msdk.api.common;

public interface ConfigReadyListener {
    void onConfigReady();
}
