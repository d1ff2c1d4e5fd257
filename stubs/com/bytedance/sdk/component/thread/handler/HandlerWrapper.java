// Stand-in for the ad SDK's pooled handler thread: a handler on its own thread, which it ends on release.
package com.bytedance.sdk.component.thread.handler;

import android.os.HandlerThread;

import com.bytedance.sdk.component.utils.SafeHandler;

public class HandlerWrapper extends SafeHandler {
    private final HandlerThread thread;

    public HandlerWrapper(HandlerThread thread, MessageCallback messageCallback) {
        super(thread.getLooper(), messageCallback);
        this.thread = thread;
    }

    public void release() {
        removeCallbacksAndMessages(null);
        thread.quit();
    }
}
