// Stand-in for the video SDK's error for a cancelled cache task.
package com.bykv.vk.openvk.component.video.cache.core.exception;

import com.bykv.vk.openvk.component.video.cache.proxy.error.RequestException;

public class CancelledException extends RequestException {
    public CancelledException() {
        super("cancelled");
    }
}
