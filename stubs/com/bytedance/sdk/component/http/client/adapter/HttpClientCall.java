// Stand-in for the ad SDK's HttpClientCall: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.http.client.adapter;

public class HttpClientCall {
}
