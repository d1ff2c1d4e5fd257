// Stand-in for the video SDK's video model: no video ad is loaded, so it names no video and asks for no bytes.
package com.bykv.vk.openvk.component.video.api.media;

public class c {
    public String w() {
        return null;
    }

    public String u() {
        return null;
    }

    public String cb() {
        return null;
    }

    public boolean uo() {
        return false;
    }

    public int hc() {
        return 0;
    }

    public int an() {
        return 0;
    }

    public long mq() {
        return 0;
    }

    public int k() {
        return 0;
    }

    public void tt(int cacheHit) {
    }
}
