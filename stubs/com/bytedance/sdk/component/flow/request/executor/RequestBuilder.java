// Stand-in for the ad SDK's RequestBuilder: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.flow.request.executor;

public class RequestBuilder {
    public RequestBuilder(java.lang.String p0) {}
    public RequestBuilder() {}
}
