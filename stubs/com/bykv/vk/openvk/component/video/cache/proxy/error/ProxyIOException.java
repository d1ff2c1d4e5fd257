// Stand-in for the video cache's ProxyIOException: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.cache.proxy.error;

public class ProxyIOException extends java.lang.Throwable {
    public ProxyIOException(java.io.IOException p0) {}
    public ProxyIOException() {}
}
