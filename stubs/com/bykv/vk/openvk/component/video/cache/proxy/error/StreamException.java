// Stand-in for the video SDK's proxy error: StreamException.
package com.bykv.vk.openvk.component.video.cache.proxy.error;

public class StreamException extends Exception {
    public StreamException(String message) {
        super(message);
    }
}
