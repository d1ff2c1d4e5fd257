// Stand-in for the video cache's RequestException: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.cache.proxy.error;

public class RequestException extends java.lang.Throwable {
}
