// Stand-in for the mediation SDK's action that a native ad's renderer runs when it retries or refreshes.
package com.bytedance.msdk.render;

public interface AdLoadCallback {
    void call();
}
