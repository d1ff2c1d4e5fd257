// Stand-in for the ad SDK's AdResponse, written from its callers (the SDK's own class is not in this project).
package com.bytedance.msdk.core.adinfo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The mediation server's answer to an ad request: ids, status, the priced bids, the fallback ads and the ad sources.
 */
public class AdResponse {
    private JSONObject tokenTimings;
    private String requestId;
    private String sessionId;
    private String message;
    private PriceInfo topPrice;
    private List<PriceInfo> priceList;
    private String status;
    private int statusCode;
    private String statusMessage;
    private Detail detail;
    private List<AdSourceInfo> sourceList;
    private boolean retryFlag;
    private Map<String, Object> extras;

    /** The named list of ads to load when no bid wins. */
    public static class Detail {
        private String name;
        private List<AdInfo2> adInfos;

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setAdInfos(List<AdInfo2> adInfos) {
            this.adInfos = adInfos;
        }

        public List<AdInfo2> getAdInfos() {
            return adInfos;
        }
    }

    public void setTokenTimings(JSONObject tokenTimings) {
        this.tokenTimings = tokenTimings;
    }

    public JSONObject getTokenTimings() {
        return tokenTimings;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setTopPrice(PriceInfo topPrice) {
        this.topPrice = topPrice;
    }

    public PriceInfo getTopPrice() {
        return topPrice;
    }

    public void setPriceList(List<PriceInfo> priceList) {
        this.priceList = priceList;
    }

    public List<PriceInfo> getPriceInfos() {
        return priceList;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    public List<AdInfo2> getFallbackAds() {
        return detail == null ? null : detail.getAdInfos();
    }

    public void setSourceList(List<AdSourceInfo> sourceList) {
        this.sourceList = sourceList;
    }

    public List<AdSourceInfo> getSourceList() {
        return sourceList;
    }

    public boolean isRetryFlag() {
        return retryFlag;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public double getMinPrice() {
        List<Double> prices = bidPrices();
        double min = 0;
        for (int i = 0; i < prices.size(); i++) {
            if (i == 0 || prices.get(i) < min) {
                min = prices.get(i);
            }
        }
        return min;
    }

    public double getMaxPrice() {
        double max = 0;
        for (double price : bidPrices()) {
            max = Math.max(max, price);
        }
        return max;
    }

    public double getAvgPrice() {
        List<Double> prices = bidPrices();
        double sum = 0;
        for (double price : prices) {
            sum += price;
        }
        return prices.isEmpty() ? 0 : sum / prices.size();
    }

    public int getBidCount() {
        return bidPrices().size();
    }

    private List<Double> bidPrices() {
        List<Double> prices = new ArrayList<>();
        if (priceList == null) {
            return prices;
        }
        for (PriceInfo info : priceList) {
            if (info == null || info.getPrice() == null) {
                continue;
            }
            try {
                prices.add(Double.parseDouble(info.getPrice()));
            } catch (NumberFormatException ignored) {
            }
        }
        return prices;
    }
}
