// Stand-in for the ad SDK's model NetworkRecord: fields its parsers read and write
package com.kwad.sdk.core.network;

import com.kwad.sdk.core.response.json.JsonParsable;

public class NetworkRecord extends JsonParsable {
    public long startTime;
    public long endTime;
    public long totalTime;
    public int netType;
    public long sentBytes;
    public long receivedBytes;
    public long dnsTime;
    public long connectTime;
    public long sslTime;
    public long sendTime;
    public long waitTime;
    public long receiveTime;
    public long firstByteTime;
    public long lookupTime;
    public long requestTime;
    public long responseTime;
    public long totalSize;
    public int statusType;
    public String ip;
    public int errorType;
    public int result;
    public long responseSize;
    public String traceId;
    public int retryCount;
    public int protocolType;
    public int isCache;
    public int isReused;
}
