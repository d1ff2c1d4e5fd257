// Stand-in for the ad SDK's upload result: where a batch of events was sent, and whether it went.
package com.bytedance.sdk.component.gb.hc.dispatch;

public class RequestResult {
    public String host;
    public int port;
    public String file;
    public boolean success;
    public int code;
    public String message;
    public boolean retryLater;
    public String retryInterval;

    public RequestResult() {
    }

    public RequestResult(boolean success, int code, String message, boolean retryLater, String retryInterval) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.retryLater = retryLater;
        this.retryInterval = retryInterval;
    }
}
