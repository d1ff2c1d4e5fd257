// Stand-in for the ad SDK's tracking callback: the events a tracking task hands on.
package com.bytedance.sdk.openadsdk.core.mk.hc;

public interface d {
    void d();

    void d(long eventId, long eventTime, String url, String extraInfo);

    void hc(long eventId, long eventTime, String url, String extraInfo);

    void b(long eventId, long eventTime, String url, String extraInfo);

    void d(String url, String extraInfo);

    void d(long eventId, String url, String extraInfo);
}
