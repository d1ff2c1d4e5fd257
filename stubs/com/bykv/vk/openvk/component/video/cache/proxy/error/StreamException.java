// Stand-in for the video cache's StreamException: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.cache.proxy.error;

public class StreamException extends java.lang.Throwable {
    public StreamException(java.lang.String p0) {}
    public StreamException() {}
}
