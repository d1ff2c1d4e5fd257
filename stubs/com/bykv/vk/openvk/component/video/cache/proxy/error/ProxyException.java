// Stand-in for the video cache's ProxyException: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.cache.proxy.error;

public class ProxyException extends java.lang.Throwable {
    public ProxyException(java.lang.String p0) {}
    public ProxyException() {}
}
