// Stand-in for the mediation SDK's network description: its type and sub-type.
package com.bytedance.msdk.common;

public class NetworkInfo {
    public final int type;
    public final int subType;

    public NetworkInfo(int type, int subType) {
        this.type = type;
        this.subType = subType;
    }
}
