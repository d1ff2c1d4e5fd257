// Stand-in for the video SDK's proxy address holder: where the local video proxy listens.
package com.bykv.vk.openvk.component.video.cache3;

public class ProxyUtils {
    public static volatile String host;
    public static volatile int port;

    public static void setAddress(String host, int port) {
        ProxyUtils.host = host;
        ProxyUtils.port = port;
    }
}
