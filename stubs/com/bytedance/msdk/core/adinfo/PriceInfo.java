// Stand-in for the mediation SDK's price of an ad: the price and the cost, as the ad network gives them.
package com.bytedance.msdk.core.adinfo;

public class PriceInfo {
    public final String price;
    public final String cost;

    public PriceInfo(String price, String cost) {
        this.price = price;
        this.cost = cost;
    }

    public String getPrice() {
        return price;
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
