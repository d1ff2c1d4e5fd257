// Stand-in for the download library's named thread factory (obfuscated name): threads named after the given prefix and a count.
package com.ss.android.socialbase.downloader.k;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class d implements ThreadFactory {
    private final String name;
    private final AtomicInteger count = new AtomicInteger(1);

    public d(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable task) {
        return new Thread(task, name + "-" + count.getAndIncrement());
    }
}
