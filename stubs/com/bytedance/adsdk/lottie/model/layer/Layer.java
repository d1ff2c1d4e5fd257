// Stand-in for the ad SDK's animation layer: the renderer is not rebuilt, so a layer keeps only its id and kind.
package com.bytedance.adsdk.lottie.model.layer;

public class Layer {
    public enum LayerType {
        IMAGE,
        UNKNOWN
    }

    public final long id;
    public final LayerType layerType;

    public Layer(long id, LayerType layerType) {
        this.id = id;
        this.layerType = layerType;
    }

    public long getId() {
        return id;
    }

    public LayerType getLayerType() {
        return layerType;
    }
}
