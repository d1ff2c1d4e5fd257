// Stand-in for the mediation SDK's network description for requests: the connection type and the carrier's name.
package com.bytedance.msdk.helper;

public class NetworkInfo {
    public final int connectionType;
    public final String carrier;

    public NetworkInfo(int connectionType, String carrier) {
        this.connectionType = connectionType;
        this.carrier = carrier;
    }
}
