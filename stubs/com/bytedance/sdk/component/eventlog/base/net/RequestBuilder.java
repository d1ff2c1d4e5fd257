// Stand-in for the ad SDK's RequestBuilder: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.eventlog.base.net;

public class RequestBuilder {
}
