// Stand-in for the ad SDK's event-log counters: the send totals the reporter adds up.
package com.bytedance.sdk.component.eventlog.core.stats;

import java.util.concurrent.atomic.AtomicLong;

public class CacheConstants {
    public static class Source {
        private static final AtomicLong SUCCESS_TIME = new AtomicLong();
        private static final AtomicLong SUCCESS_COUNT = new AtomicLong();
        private static final AtomicLong SUCCESS_ITEMS = new AtomicLong();
        private static final AtomicLong SENT_ITEMS = new AtomicLong();
        private static final AtomicLong NETWORK_ERROR_ITEMS = new AtomicLong();
        private static final AtomicLong FAILED_ITEMS = new AtomicLong();
        private static final AtomicLong FAILURE_TIME = new AtomicLong();
        private static final AtomicLong FAILURE_COUNT = new AtomicLong();
        private static final AtomicLong DELIVERED_ITEMS = new AtomicLong();
        private static final AtomicLong DELIVERY_COUNT = new AtomicLong();
        private static final AtomicLong DELIVERY_DELAY = new AtomicLong();
        private static final AtomicLong CACHE_DELAY = new AtomicLong();
        private static final StringBuffer FAILURE_LOG = new StringBuffer();

        public static AtomicLong successTime() { return SUCCESS_TIME; }
        public static AtomicLong successCount() { return SUCCESS_COUNT; }
        public static AtomicLong successItems() { return SUCCESS_ITEMS; }
        public static AtomicLong sentItems() { return SENT_ITEMS; }
        public static AtomicLong networkErrorItems() { return NETWORK_ERROR_ITEMS; }
        public static AtomicLong failedItems() { return FAILED_ITEMS; }
        public static AtomicLong failureTime() { return FAILURE_TIME; }
        public static AtomicLong failureCount() { return FAILURE_COUNT; }
        public static AtomicLong deliveredItems() { return DELIVERED_ITEMS; }
        public static AtomicLong deliveryCount() { return DELIVERY_COUNT; }
        public static AtomicLong deliveryDelay() { return DELIVERY_DELAY; }
        public static StringBuffer failureLog() { return FAILURE_LOG; }
        public static void addCacheDelay(long delay) { CACHE_DELAY.addAndGet(delay); }
    }
}
