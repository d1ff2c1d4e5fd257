// Stand-in for the video cache's CancelledException: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.cache.core.exception;

public class CancelledException extends java.lang.Throwable {
}
