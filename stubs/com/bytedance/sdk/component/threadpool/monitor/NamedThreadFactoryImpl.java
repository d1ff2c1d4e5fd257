// Stand-in for the ad SDK's NamedThreadFactoryImpl: makes platform threads under one name.
package com.bytedance.sdk.component.threadpool.monitor;

import java.util.concurrent.ThreadFactory;

public class NamedThreadFactoryImpl implements ThreadFactory {
    private final String name;

    public NamedThreadFactoryImpl(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name);
    }
}
