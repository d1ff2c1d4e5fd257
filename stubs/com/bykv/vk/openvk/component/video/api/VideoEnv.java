// Stand-in for the ad SDK's VideoEnv: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.api;

public class VideoEnv {
    public static java.lang.Object get() { return null; }
    public static java.lang.Object getHttpClient() { return null; }
}
