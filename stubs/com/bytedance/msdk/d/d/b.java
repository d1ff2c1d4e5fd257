// Stand-in for the mediation SDK's callback of an ad network loader's init: success, or the error it failed with.
package com.bytedance.msdk.d.d;

public interface b {
    void d();

    void d(com.bytedance.msdk.api.d_2 error);
}
