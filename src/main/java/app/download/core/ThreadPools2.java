package app.download.core;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ThreadPools2 {
    public static final ThreadPools2 instance;
    public final ExecutorService ioExecutor;
    public final Executor boundedExecutor;

    public static class DepthLimitedExecutor implements Executor {
        public ThreadLocal<Integer> depth = new ThreadLocal<>();

        public final int exitDepth() {
            Integer current = depth.get();
            int next = (current == null ? 0 : current) - 1;
            if (next == 0) {
                depth.remove();
            } else {
                depth.set(next);
            }
            return next;
        }

        // Runs inline until the per-thread nesting depth passes 15, then hands off to the pool
        @Override
        public void execute(Runnable command) {
            Integer current = depth.get();
            int next = (current == null ? 0 : current) + 1;
            depth.set(next);
            try {
                if (next <= 15) {
                    command.run();
                } else {
                    instance.ioExecutor.execute(command);
                }
            } finally {
                exitDepth();
            }
        }
    }

    public ThreadPools2() {
        String property = System.getProperty(StringHelper.getString("surf:surf-VwdpoLCs0OU53blGioBhBw=="));
        ioExecutor = (property == null || !property.toLowerCase(Locale.US).contains(StringHelper.getString("surf:surf-aWnPitA3a9S6ITk9O271iA==")))
                ? Executors.newCachedThreadPool()
                : PlatformExecutors.newThreadPool();
        scheduler = Executors.newSingleThreadScheduledExecutor();
        boundedExecutor = new DepthLimitedExecutor();
    }

    public final ScheduledExecutorService scheduler;

    static {
        instance = new ThreadPools2();
    }
}
