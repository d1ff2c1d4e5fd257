// Stand-in for the video SDK's proxy error: RequestException.
package com.bykv.vk.openvk.component.video.cache.proxy.error;

public class RequestException extends Exception {
    public RequestException(String message) {
        super(message);
    }
}
