// Stand-in for the ad SDK's model ThreadConfig: fields its parsers read and write
package com.kwad.sdk.core.threads;

import com.kwad.sdk.core.response.json.JsonParsable;

public class ThreadConfig extends JsonParsable {
    public String poolName;
    public int corePoolSize;
    public int maximumPoolSize;
    public int queueSize;
    public int activeCount;
    public long keepAliveTime;
    public long taskCount;
    public long interval;
    public int poolSize;
    public long completedTaskCount;
    public int largestPoolSize;
}
