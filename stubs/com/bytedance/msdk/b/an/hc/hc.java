// Stand-in for the mediation SDK's ad network slot of a load: the slot's ids, ad type and style, the network's name, its bidding type and the ad data it returned. The mediation config that fills it is not fetched here.
package com.bytedance.msdk.b.an.hc;

public class hc {
    public String adUnitId = "";
    public String requestId = "";
    public int adType;
    public int adStyle;
    public String mediaId = "";
    public String adnName = "";
    public int loadAdType;
    public Object adData;
    public String adId = "";
    public int biddingType;
    public String configId = "";
    public String reportData = "";
    public boolean bidding;
    public String slotExtra = "";

    public String de() {
        return adUnitId;
    }

    public String mq() {
        return requestId;
    }

    public int k() {
        return adType;
    }

    public int e() {
        return adStyle;
    }

    public String ba() {
        return mediaId;
    }

    public String uo() {
        return adnName;
    }

    public int he() {
        return loadAdType;
    }

    public Object mt() {
        return adData;
    }

    public String yi() {
        return adId;
    }

    public int rf() {
        return biddingType;
    }

    public String cb() {
        return configId;
    }

    public String w() {
        return reportData;
    }

    public boolean d() {
        return bidding;
    }

    public String hc() {
        return slotExtra;
    }
}
