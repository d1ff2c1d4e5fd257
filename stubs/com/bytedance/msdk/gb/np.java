// Stand-in for the mediation SDK's device id holder: no device id is read here.
package com.bytedance.msdk.gb;

public class np {
    public static String hc() {
        return null;
    }
}
