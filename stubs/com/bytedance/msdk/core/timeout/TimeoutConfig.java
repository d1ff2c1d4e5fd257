// Stand-in for the mediation SDK's load timeouts: the least and the default timeout last handed in.
package com.bytedance.msdk.core.timeout;

public class TimeoutConfig {
    private static final TimeoutConfig INSTANCE = new TimeoutConfig();
    private volatile long minTimeout;
    private volatile long defaultTimeout;

    public static TimeoutConfig getInstance() {
        return INSTANCE;
    }

    public void setTimeouts(long minTimeout, long defaultTimeout) {
        this.minTimeout = minTimeout;
        this.defaultTimeout = defaultTimeout;
    }

    public long getMinTimeout() {
        return minTimeout;
    }

    public long getDefaultTimeout() {
        return defaultTimeout;
    }
}
