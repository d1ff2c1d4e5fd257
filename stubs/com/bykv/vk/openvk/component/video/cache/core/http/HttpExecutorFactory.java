// Stand-in for the ad SDK's HttpExecutorFactory: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.cache.core.http;

public class HttpExecutorFactory {
    public static java.lang.Object getInstance() { return null; }
}
