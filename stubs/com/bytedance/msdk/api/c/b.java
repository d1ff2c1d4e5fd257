// Stand-in for the mediation SDK's listener of an ad network's events: told the ad platform type.
package com.bytedance.msdk.api.c;

public interface b {
    void d(int adPlatformType);
}
