// Stand-in for the video SDK's proxy error: writing to the player's socket failed.
package com.bykv.vk.openvk.component.video.cache.proxy.error;

import java.io.IOException;

public class ProxyIOException extends Exception {
    public ProxyIOException(IOException cause) {
        super(cause);
    }
}
