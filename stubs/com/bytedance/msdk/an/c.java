// Stand-in for the mediation SDK's init of the custom ad networks: none is registered, so there is nothing to init.
package com.bytedance.msdk.an;

public class c {
    public static void hc() {
    }
}
