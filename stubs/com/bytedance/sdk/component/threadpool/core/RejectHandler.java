// Stand-in for the ad SDK's RejectHandler: a task that a full or shut-down pool refuses is dropped.
package com.bytedance.sdk.component.threadpool.core;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public class RejectHandler implements RejectedExecutionHandler {
    public static final RejectHandler INSTANCE = new RejectHandler();

    @Override
    public void rejectedExecution(Runnable task, ThreadPoolExecutor executor) {
    }
}
