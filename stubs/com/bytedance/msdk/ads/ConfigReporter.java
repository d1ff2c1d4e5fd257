// Stand-in for the mediation SDK's config-event reporter: counts the reports asked for and clears them on flush; nothing is sent.
package com.bytedance.msdk.ads;

import java.util.concurrent.atomic.AtomicInteger;

public class ConfigReporter {
    private static final AtomicInteger pending = new AtomicInteger();

    public static void report() {
        pending.incrementAndGet();
    }

    public static void flush() {
        pending.set(0);
    }
}
