// Stand-in for the ad SDK network library's Prioritized: a task that has a priority; a higher level runs first.
package com.bytedance.net.core.common.thread;

public interface Prioritized {
    Priority getPriority();

    enum Priority {
        LOW(0),
        NORMAL(1);

        private final int level;

        Priority(int level) {
            this.level = level;
        }

        public int getLevel() {
            return level;
        }
    }
}
