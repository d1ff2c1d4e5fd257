// Stand-in for the ad SDK's MediaType2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.http.client;

public class MediaType2 {
    public static com.bytedance.sdk.component.http.client.MediaType2 DEFAULT;
    public static com.bytedance.sdk.component.http.client.MediaType2 parse(java.lang.String p0) { return null; }
}
