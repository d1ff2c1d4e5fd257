// Stand-in for the ad SDK's Prioritized: called members only, plain values (no ad, no fill).
package com.bytedance.net.core.common.thread;

public interface Prioritized {
    public static class Priority {
        public static java.lang.Object LOW;
        public static com.bytedance.net.core.common.thread.Priority NORMAL;
        public boolean getLevel() { return false; }
    }
}
