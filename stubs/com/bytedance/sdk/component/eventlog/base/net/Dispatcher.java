// Stand-in for the ad SDK's Dispatcher: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.eventlog.base.net;

public interface Dispatcher<T> {
    default com.bytedance.sdk.component.gb.hc.dispatch.RequestResult uploadBatch(java.util.List<com.bytedance.sdk.component.eventlog.base.CacheItem> p0) { return null; }
    default com.bytedance.sdk.component.gb.hc.dispatch.RequestResult uploadSingle(org.json.JSONObject p0) { return null; }
}
