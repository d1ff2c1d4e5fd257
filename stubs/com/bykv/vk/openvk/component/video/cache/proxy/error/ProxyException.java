// Stand-in for the video SDK's proxy error: ProxyException.
package com.bykv.vk.openvk.component.video.cache.proxy.error;

public class ProxyException extends Exception {
    public ProxyException(String message) {
        super(message);
    }
}
