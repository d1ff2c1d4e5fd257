// Stand-in for the mediation SDK's config of an ad network in a slot's waterfall: the mediation config that fills it is not fetched here.
package com.bytedance.msdk.core.adinfo;

public class tc {
    public String adnSlotId = "";

    public String cb() {
        return adnSlotId;
    }

    // The network's name, type, slot, load sort, sort level and loader kind, its server-bid flag and bid price: plain values, no config fills them here.
    public String adnName = "";
    public String adnType = "";
    public String adnRit = "";
    public int loadSort;
    public String level = "";
    public String loaderName = "";
    public boolean serverBidding;
    public String bidPrice;
    public int adnKind;

    public String e() {
        return adnName;
    }

    public String w() {
        return adnType;
    }

    public String yo() {
        return adnRit;
    }

    public int an() {
        return loadSort;
    }

    public String np() {
        return level;
    }

    public String yi() {
        return loaderName;
    }

    public boolean s() {
        return serverBidding;
    }

    public String zw() {
        return bidPrice;
    }

    public int uo() {
        return adnKind;
    }
}
