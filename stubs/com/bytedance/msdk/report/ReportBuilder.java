// Stand-in for the ad mediation SDK's report builder: the values of one report event (what happened, to which slot,
// ad network and request, with which result and error) and its extra parameters.
package com.bytedance.msdk.report;

import java.util.HashMap;
import java.util.Map;

public class ReportBuilder {
    public final long timestamp = System.currentTimeMillis();
    public String event;
    public String type;
    public int adType;
    public int adFormat;
    public String source;
    public String platform;
    public int code;
    public String slotId;
    public String slotKey;
    public String slotName;
    public String adUnitId;
    public String adnName;
    public String requestId;
    public String sdkVersion;
    public String rit;
    public String label;
    public String tag;
    public String waterfallId;
    public String price;
    public Integer errorCode;
    public String errorMessage;
    public int thirdErrorCode;
    public String thirdErrorMsg;
    public int result;
    public int status = -1;
    public String priority;
    public int level;
    public int retryCount = -1;
    public long time;
    public long detail;
    public long duration;
    public long startTime;
    public String extra;
    public String extraInfo;
    public String customParams;
    public Object value;
    public final Map<String, Object> extras = new HashMap<>();

    public static ReportBuilder create() {
        return new ReportBuilder();
    }

    public static ReportBuilder obtain() {
        return new ReportBuilder();
    }

    public long getTimestamp() {
        return timestamp;
    }

    public ReportBuilder setEvent(String event) {
        this.event = event;
        return this;
    }

    public ReportBuilder setAdType(int adType) {
        this.adType = adType;
        return this;
    }

    public ReportBuilder setSlotId(String slotId) {
        this.slotId = slotId;
        return this;
    }

    public ReportBuilder setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    public ReportBuilder setRit(String rit) {
        this.rit = rit;
        return this;
    }

    public ReportBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    public ReportBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public ReportBuilder setWaterfallId(String waterfallId) {
        this.waterfallId = waterfallId;
        return this;
    }

    public ReportBuilder setPrice(String price) {
        this.price = price;
        return this;
    }

    public ReportBuilder setPrice(double price) {
        return setPrice(String.valueOf(price));
    }

    public ReportBuilder setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public ReportBuilder setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        return this;
    }

    public ReportBuilder setErrorMsg(String errorMessage) {
        return setErrorMessage(errorMessage);
    }

    public ReportBuilder setResult(int result) {
        this.result = result;
        return this;
    }

    public ReportBuilder setStatus(int status) {
        this.status = status;
        return this;
    }

    public ReportBuilder setPriority(String priority) {
        this.priority = priority;
        return this;
    }

    public ReportBuilder setPriority(int priority) {
        return setPriority(String.valueOf(priority));
    }

    public ReportBuilder setLevel(int level) {
        this.level = level;
        return this;
    }

    public ReportBuilder setTime(long time) {
        this.time = time;
        return this;
    }

    public ReportBuilder setDetail(long detail) {
        this.detail = detail;
        return this;
    }

    public ReportBuilder setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public ReportBuilder addParam(String key, Object value) {
        extras.put(key, value);
        return this;
    }

    public ReportBuilder put(String key, Object value) {
        return addParam(key, value);
    }
}
