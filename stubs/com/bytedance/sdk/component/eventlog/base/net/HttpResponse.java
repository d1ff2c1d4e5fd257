// Stand-in for the ad SDK's HttpResponse: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.eventlog.base.net;

public class HttpResponse {
    public java.lang.String getBody() { return null; }
    public int getCode() { return 0; }
    public java.util.Map getHeaders() { return null; }
    public java.lang.String getMessage() { return null; }
    public boolean isSuccessful() { return false; }
}
