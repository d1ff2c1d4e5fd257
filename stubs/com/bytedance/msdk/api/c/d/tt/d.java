// Stand-in for the mediation SDK's listener told when its init has finished.
package com.bytedance.msdk.api.c.d.tt;

public interface d {
    void d();
}
