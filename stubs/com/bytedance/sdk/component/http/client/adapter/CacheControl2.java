// Stand-in for the ad SDK's CacheControl2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.http.client.adapter;

public class CacheControl2 {
}
