/*
 * Runs its task after lowering the thread to Android's background priority; if changing the
 * priority fails, the error is logged and the task still runs through NamedThread's run.
 */
package com.bykv.vk.openvk.component.video.cache3;

import android.os.Process;

import com.bytedance.sdk.component.threadpool.core.NamedThread;
import com.bytedance.sdk.component.utils.LogUtils;

import app.download.core.StringHelper;

public class PriorityThread extends NamedThread {

    public final PreloadThreadFactory t;

    public PriorityThread(PreloadThreadFactory preloadThreadFactory, Runnable r) {
        super(r, StringHelper.getString(""));
        t = preloadThreadFactory;
    }

    @Override
    public void run() {
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        } catch (Throwable e) {
            LogUtils.error(e);
        }
        super.run();
    }
}
