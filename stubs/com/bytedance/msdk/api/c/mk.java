// Stand-in for the ad mediation SDK's load parameters: no ad is requested, so its slot id is empty.
package com.bytedance.msdk.api.c;

public class mk {
    public String b() {
        return "";
    }
}
