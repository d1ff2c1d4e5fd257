// Stand-in for the ad mediation SDK's bidding config: no config is fetched, so its value is empty.
package com.bytedance.msdk.core.tc;

public class d {
    public String d() {
        return "";
    }
}
