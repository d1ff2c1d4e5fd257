// Stand-in for the video SDK's executor holder: the executor that video requests run on.
package com.bykv.vk.openvk.component.video.cache.core.http;

import com.bykv.vk.openvk.component.video.http.DefaultHttpExecutor;
import com.bykv.vk.openvk.component.video.http.HttpExecutor;

public class HttpExecutorFactory {
    private static final HttpExecutorFactory INSTANCE = new HttpExecutorFactory();
    private volatile HttpExecutor executor;

    public static HttpExecutorFactory getInstance() {
        return INSTANCE;
    }

    public HttpExecutor getExecutor() {
        if (executor == null) {
            executor = new DefaultHttpExecutor();
        }
        return executor;
    }
}
