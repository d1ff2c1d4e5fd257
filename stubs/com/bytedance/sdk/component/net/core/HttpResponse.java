// Stand-in for the ad SDK's HttpResponse: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.net.core;

public class HttpResponse {
}
