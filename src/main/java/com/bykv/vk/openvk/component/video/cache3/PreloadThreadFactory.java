/*
 * Creates the preload pool's threads as PriorityThread instances, names each with a fixed prefix
 * plus its thread id, and marks them daemon so they do not keep the VM alive.
 */
package com.bykv.vk.openvk.component.video.cache3;

import com.bytedance.sdk.component.utils.LogUtils;

import java.util.concurrent.ThreadFactory;

import app.download.core.StringHelper;

public final class PreloadThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new PriorityThread(this, r);
        t.setName(StringHelper.getString("") + t.getId());
        t.setDaemon(true);

        if (VideoCacheManager.debugEnabled)
            LogUtils.debug(StringHelper.getString(""), StringHelper.getString("") + t.getName());

        return t;
    }
}
