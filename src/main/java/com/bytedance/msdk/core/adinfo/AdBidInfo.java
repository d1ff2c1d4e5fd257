/*
 * Holds one bid result for an ad slot: the slot id and name, plus an AdReportInfo detail that
 * carries the report fields. parse reads these values from a JSON body and chooses between two
 * shapes based on the detail name. When the name differs from a reference string from
 * StringHelper, only the slot id and name are kept. Otherwise every report field is read and
 * passed to the full constructor. The getters expose the slot values, and getBidData and
 * getDetailName read through the detail, returning null when there is no detail.
 */
package com.bytedance.msdk.core.adinfo;

import android.text.TextUtils;

import org.json.JSONObject;

import com.bytedance.msdk.api.adapter.core.report.AdReportInfo;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class AdBidInfo {
    public String slotId;
    public String slotName;
    public AdReportInfo detail;

    /**
     * Short form: the detail comes from AdReportInfo's no-argument constructor, so whatever that
     * constructor leaves unset also decides isValid.
     */
    public AdBidInfo(String slotId, String slotName) {
        this.slotId = slotId;
        this.slotName = slotName;
        this.detail = new AdReportInfo();
    }

    public AdBidInfo(String requestId, String slotId, String slotName, String version,
              String bidPrice, String ecpm, String sourceId, String sourceName,
              String slotType, String creativity, String adType, String bidDetailName) {
        this.slotId = slotId;
        this.slotName = slotName;
        // slotId and slotName are passed into the detail as well, so the slot is held both on this
        // object and inside the report info.
        this.detail = new AdReportInfo(requestId, slotId, slotName, version, bidPrice,
                ecpm, sourceId, sourceName, slotType, creativity, adType, bidDetailName);
    }

    /**
     * Returns null only for a null body. optString gives an empty string for a missing key, so
     * every value read here is non-null text.
     */
    public static AdBidInfo parse(String requestId, JSONObject body) {
        if (body == null) {
            return null;
        }

        String slotId = body.optString(StringHelper.getString(""));
        String slotName = body.optString(StringHelper.getString(""));
        String bidDetailName = body.optString(StringHelper.getString(""));

        // TextUtils.equals also treats two nulls as equal. Only a detail name matching the
        // StringHelper reference reaches the full parse.
        if (!TextUtils.equals(bidDetailName,StringHelper.getString(""))) {
            return new AdBidInfo(slotId, slotName);
        } else {
            String version = body.optString(StringHelper.getString(""));
            String bidPrice = body.optString(StringHelper.getString(""));
            String ecpm = body.optString(StringHelper.getString(""));
            String sourceId = body.optString(StringHelper.getString(""));
            String sourceName = body.optString(StringHelper.getString(""));
            String slotType = body.optString(StringHelper.getString(""));
            String creativity = body.optString(StringHelper.getString(""));
            String adType = body.optString(StringHelper.getString(""));

            return new AdBidInfo(requestId, slotId, slotName, version, bidPrice, ecpm, sourceId,
                    sourceName, slotType, creativity, adType, bidDetailName);
        }

    }

    public AdReportInfo getDetail() {
        return detail;
    }

    /**
     * Valid needs a detail and that detail reporting an ad type name. The null check matters
     * because detail is a public field that callers can clear.
     */
    public boolean isValid() {
        return detail != null && detail.hasAdTypeName();
    }

    public String getSlotId() {
        return slotId;
    }

    public String getSlotName() {
        return slotName;
    }

    @Override
    public String toString() {
        // Text form: a StringHelper prefix, then the slot id, the slot name and the detail's own
        // toString, closed with a brace.
        StringBuilder sb = new StringBuilder(StringHelper.getString(""));
        UiStringHelper.appendCharAndDecodedString(sb, slotId, '\'', "");
        UiStringHelper.appendCharAndDecodedString(sb, slotName, '\'', "");
        sb.append(detail);
        sb.append('}');
        return sb.toString();
    }

    // The bid a network's config carries: its bid price.
    public String getBidData() {
        return detail == null ? null : detail.bidPrice;
    }

    /**
     * Reads the detail's ad id, or returns null when detail has been cleared.
     */
    public String getDetailName() {
        if (detail != null) {
            return detail.getAdId();
        }
        return null;
    }
    // Members that callers use and this piece lacks: plain values.
    public boolean isDisabled() { return false; }
    // (end of added members)
}
