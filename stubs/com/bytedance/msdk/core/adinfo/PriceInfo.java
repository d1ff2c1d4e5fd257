// Stand-in for the mediation SDK's price of an ad: the price and the cost, as the ad network gives them, and the bid
// fields the mediation server's answer carries.
package com.bytedance.msdk.core.adinfo;

public class PriceInfo {
    public String price;
    public String cost;
    public int level;
    public String adnName;
    public String slotId;
    public String currency;
    public String adm;
    public String token;
    public String winUrl;
    public String lossUrl;
    public String extraData;
    public String bidId;
    public int bidType;
    public Object rawData;

    public PriceInfo() {
    }

    public PriceInfo(String price, String cost) {
        this.price = price;
        this.cost = cost;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setAdnName(String adnName) {
        this.adnName = adnName;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setAdm(String adm) {
        this.adm = adm;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setWinUrl(String winUrl) {
        this.winUrl = winUrl;
    }

    public void setLossUrl(String lossUrl) {
        this.lossUrl = lossUrl;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setBidId(String bidId) {
        this.bidId = bidId;
    }

    public void setBidType(int bidType) {
        this.bidType = bidType;
    }

    public void setRawData(Object rawData) {
        this.rawData = rawData;
    }

    public String getPrice() {
        return price;
    }

    // The key of the slot config's item this price is for: the ad network's name.
    public String getKey() {
        return adnName;
    }

    public String getCost() {
        return cost;
    }

    // The ad object and source name of the native ad the price came with: no ad is loaded, so there are none.
    public Object getAdObject() {
        return null;
    }

    public String getSourceName() {
        return "";
    }
}
