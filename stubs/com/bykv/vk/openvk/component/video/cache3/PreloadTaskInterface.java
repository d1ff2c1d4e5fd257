// Stand-in for the video cache's PreloadTaskInterface: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.cache3;

public interface PreloadTaskInterface {
    java.lang.Object key = null;
    default java.lang.Object getType() { return null; }
    default void run() {}
}
