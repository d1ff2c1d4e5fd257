// Stand-in for the ad SDK's HttpResponse: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.net;

public class HttpResponse {
    public java.lang.Object getBody() { return null; }
    public java.lang.String getBodyString() { return null; }
    public int getCode() { return 0; }
    public java.lang.String getContent() { return null; }
    public boolean getFile() { return false; }
    public java.lang.Object getHeaders() { return null; }
    public java.lang.String getMessage() { return null; }
    public java.lang.Object getRawBody() { return null; }
    public boolean isSuccess() { return false; }
    public boolean isSuccessful() { return false; }
}
