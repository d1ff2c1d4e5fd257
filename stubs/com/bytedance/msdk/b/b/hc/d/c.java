// Stand-in for the mediation SDK's factory of an ad network's adapter for a load: a custom network's adapter by the loader class its config names (the tree holds the reward video one, b.b.hc.d.d.h, and the other video one, b.b.hc.d.d.u); the bundled ad SDK's loaders are not made, as no mediation config marks a network as the bundled one here.
package com.bytedance.msdk.b.b.hc.d;

public class c {
    public static com.bytedance.msdk.ad.loader.hc_2 d(String className, com.bytedance.msdk.b.an.hc.hc adnSlot,
                                                      com.bytedance.msdk.b.d.hc adContext) {
        if (adnSlot == null) {
            return null;
        }
        switch (adnSlot.k()) {
            case 7:
                return new com.bytedance.msdk.b.b.hc.d.d.h(className, adContext);
            case 8:
                return new com.bytedance.msdk.b.b.hc.d.d.u(className, adContext);
            default:
                return null;
        }
    }

    public static com.bytedance.msdk.ad.loader.hc_2 d(com.bytedance.msdk.b.an.hc.hc adnSlot, com.bytedance.msdk.b.d.hc adContext) {
        return null;
    }
}
