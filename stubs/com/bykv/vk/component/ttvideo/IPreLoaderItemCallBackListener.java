// Stand-in for the video cache's IPreLoaderItemCallBackListener: called members only, plain values (no ad, no fill).
package com.bykv.vk.component.ttvideo;

public class IPreLoaderItemCallBackListener {
    public static java.lang.Object b;
    public void preloadItemInfo(com.bykv.vk.component.ttvideo.PreLoaderItemCallBackInfo p0) {}
}
