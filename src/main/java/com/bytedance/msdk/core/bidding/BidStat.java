package com.bytedance.msdk.core.bidding;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class BidStat {
    public String adnName;
    public int clickCount;
    public int failCount;
    public double minPrice;
    public String operator;
    public double priceLimit;
    public String slotId;
    public double showRate;
    public int successCount;
    public int windowHours;
    public double winRate;

    public BidStat(double winRate, double showRate, double priceLimit, double minPrice, int windowHours, String operator) {
        this.clickCount = 0;
        this.successCount = 0;
        this.failCount = 0;
        this.winRate = winRate;
        this.showRate = showRate;
        this.priceLimit = priceLimit;
        this.minPrice = minPrice;
        this.windowHours = windowHours;
        this.operator = operator;
    }

    private boolean isWinRateQualified() {
        return compareRate(this.winRate, this.priceLimit);
    }

    private boolean isShowRateQualified() {
        return compareRate(this.showRate, this.minPrice);
    }

    // operator selects how the value is compared with its threshold; unknown operators always pass
    private boolean compareRate(double d, double d2) {
        char c;
        String str = this.operator;
        switch (str.hashCode()) {
            case 49:
                if (str.equals(StringHelper.getString(""))) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            case 50:
                if (str.equals(StringHelper.getString(""))) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case 51:
                if (str.equals(StringHelper.getString(""))) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case 52:
                if (str.equals(StringHelper.getString(""))) {
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            case 53:
                if (str.equals(StringHelper.getString(""))) {
                    c = 4;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        switch (c) {
            case 0:
                return d > d2;
            case 1:
                return d < d2;
            case 2:
                return d >= d2;
            case 3:
                return d <= d2;
            case 4:
                return d == d2;
            default:
                return true;
        }
    }

    public double getShowRate() {
        return this.showRate;
    }

    public void setFailCount(int i) {
        this.failCount = i;
    }

    public void setSuccessCount(int i) {
        this.successCount = i;
    }

    public void setSlotId(String str) {
        this.slotId = str;
    }

    public boolean isQualified() {
        return isWinRateQualified() && isShowRateQualified();
    }

    public double getWinRate() {
        return this.winRate;
    }

    public void setClickCount(int i) {
        this.clickCount = i;
    }

    public void setAdnName(String str) {
        this.adnName = str;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(StringHelper.getString(""));
        UiStringHelper.appendDecodedTwoStrings(sb, this.slotId, "");
        UiStringHelper.appendDecodedTwoStrings(sb, this.adnName, "");
        UiStringHelper.appendIntAndDecodedTail(sb, this.successCount, "");
        UiStringHelper.appendIntAndDecodedTail(sb, this.clickCount, "");
        UiStringHelper.appendIntAndDecodedTail(sb, this.failCount, "");
        sb.append(this.winRate).append(StringHelper.getString(""));
        sb.append(this.priceLimit).append(StringHelper.getString(""));
        sb.append(this.showRate).append(StringHelper.getString(""));
        sb.append(this.minPrice).append(StringHelper.getString(""));
        UiStringHelper.appendDecodedTwoStrings(sb, this.operator, "");
        UiStringHelper.appendIntAndDecodedTail(sb, this.windowHours, "");
        UiStringHelper.appendBooleanAndDecodedString(sb, isWinRateQualified(), "");
        return sb.append(isShowRateQualified()).append(StringHelper.getString("")).append(isQualified()).toString();
    }
}
