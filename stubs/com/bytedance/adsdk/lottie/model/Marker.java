// Stand-in for the ad SDK's animation marker: a named frame range.
package com.bytedance.adsdk.lottie.model;

public class Marker {
    public final String name;
    public final float startFrame;
    public final float endFrame;

    public Marker(String name, float startFrame, float endFrame) {
        this.name = name;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }
}
