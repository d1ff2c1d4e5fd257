// Stand-in for the mediation SDK's setter of a network config's and a slot's values on a loaded ad: the config is not fetched here, so it sets nothing.
package com.bytedance.msdk.gb;

public class s {
    public static void d(com.bytedance.msdk.hc.b ad, com.bytedance.msdk.core.adinfo.tc adnConfig, com.bytedance.msdk.api.d.hc slot, boolean bidding) {
    }
}
