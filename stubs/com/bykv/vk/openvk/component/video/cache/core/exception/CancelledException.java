// Stand-in for the ad SDK's CancelledException: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.cache.core.exception;

public class CancelledException extends java.lang.Throwable {
}
