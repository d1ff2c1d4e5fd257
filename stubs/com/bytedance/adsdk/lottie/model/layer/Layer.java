// Stand-in for the ad SDK's Layer: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.lottie.model.layer;

public class Layer {
    public java.lang.Object getId() { return null; }
    public java.lang.Object getLayerType() { return null; }
    public static class LayerType {
    }
}
