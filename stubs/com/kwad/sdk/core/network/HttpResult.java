// Stand-in for the ad SDK's HTTP result: the code, status and body of one request
package com.kwad.sdk.core.network;

public class HttpResult {
    public int code = -1;
    public int httpCode = -1;
    public int statusCode = -1;
    public String body;
    public String msg;
    public Exception exception;

    public boolean isResponseOk() {
        return code == 200;
    }
}
