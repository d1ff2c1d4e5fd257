// Stand-in for the ad SDK's HttpRequest: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.eventlog.base.net;

public class HttpRequest {
}
