// Stand-in for the ad SDK's model NetworkRecord: a request's network info with the times and states its reporter records
package com.kwad.sdk.core.network;

public class NetworkRecord extends NetworkInfo2 {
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
    public long requestStartTime;
    public long requestCreateCost;
    public long waitingCost;
    public long connectedCost;
    public long connectCost;
    public long responseCost;
    public long parseCost;
    public long totalCost;
    public long costTime;
    public int status;
    public int recommendAvgLatency;
    public int backupAvgLatency;
    public int otherBestLatency;
    public String cpInfo;
    public String csInfo;
    public int directIpMode;
}
