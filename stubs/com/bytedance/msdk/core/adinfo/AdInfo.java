// Stand-in for the ad mediation SDK's ad description: no ad is loaded, so it names no type.
package com.bytedance.msdk.core.adinfo;

public class AdInfo {
    public int getType() {
        return 0;
    }
}
