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

    // The load's cache key, the kind of network (a custom one, or the bundled ad SDK), its config and the values
    // of a server bid: the mediation config that sets them is not fetched here, so they keep their plain values.
    public String cacheKey = "";
    public boolean customAdn;
    public boolean bundledAdn;
    public com.bytedance.msdk.core.adinfo.tc adnConfig;
    public double price;
    public boolean serverBidding;
    public String bidId = "";
    public String bidExtra = "";
    public BidResult serverBid;
    public int adnSlotType;
    public int reportType;
    public long loadTime;
    public int loadSource;
    public int loadIndex;
    public boolean preload;
    public boolean cached;

    public void d(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void hc(String slotExtra) {
        this.slotExtra = slotExtra;
    }

    public boolean tc() {
        return customAdn;
    }

    public boolean mk() {
        return bundledAdn;
    }

    public com.bytedance.msdk.core.adinfo.tc gb() {
        return adnConfig;
    }

    public double zw() {
        return price;
    }

    public boolean v() {
        return serverBidding;
    }

    public String j() {
        return bidId;
    }

    public String s() {
        return bidExtra;
    }

    public BidResult us() {
        return serverBid;
    }

    public int jh() {
        return adnSlotType;
    }

    public int sy() {
        return reportType;
    }

    public long z() {
        return loadTime;
    }

    public int h() {
        return loadSource;
    }

    public int an() {
        return loadIndex;
    }

    public boolean fs() {
        return preload;
    }

    public boolean vv() {
        return cached;
    }

    // A server bid's result.
    public static class BidResult {
        public String token = "";
        public String notice = "";
        public long bidTime;
        public double winPrice;
        public String extra = "";
        public Object data;

        public String b() {
            return token;
        }

        public String c() {
            return notice;
        }

        public long gb() {
            return bidTime;
        }

        public double tt() {
            return winPrice;
        }

        public String d() {
            return extra;
        }

        public Object hc() {
            return data;
        }
    }

    // The load's sort, type and count, whether it loads several at once, and what its load got: the ads or the error
    // it hands on, and whether it is finished. Plain values: the waterfall that reads them is not rebuilt here.
    public int loadSort;
    public int loadType;
    public int loadCount;
    public boolean multiLoad;
    public java.util.List<com.bytedance.msdk.hc.b> loadedAds;
    public com.bytedance.msdk.api.d_2 loadError;
    public boolean finished;

    public int b() {
        return loadSort;
    }

    public int u() {
        return loadType;
    }

    public int c() {
        return loadCount;
    }

    public boolean np() {
        return multiLoad;
    }

    public void d(com.bytedance.msdk.api.d_2 error, com.bytedance.msdk.core.adinfo.tc adnConfig) {
        loadError = error;
    }

    public void d(java.util.List<com.bytedance.msdk.hc.b> ads, com.bytedance.msdk.core.adinfo.tc adnConfig) {
        loadedAds = ads;
    }

    public void tt() {
        finished = true;
    }
}
