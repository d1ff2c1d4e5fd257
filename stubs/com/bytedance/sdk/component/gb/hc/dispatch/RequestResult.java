// Stand-in for the ad SDK's upload result: where a batch of events was sent.
package com.bytedance.sdk.component.gb.hc.dispatch;

public class RequestResult {
    public String host;
    public int port;
    public String file;
}
