// Stand-in for the mediation SDK's callback run once its config is ready.
package com.bytedance.msdk.api.c;

public interface cb {
    void d();
}
