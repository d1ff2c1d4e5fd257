// Stand-in for the ad SDK's animation layer parser: the renderer is not rebuilt, so a layer's JSON is skipped and the layer has no id and an unknown kind.
package com.bytedance.adsdk.lottie.parser;

import android.util.JsonReader;

import com.bytedance.adsdk.lottie.LottieComposition;
import com.bytedance.adsdk.lottie.model.layer.Layer;

import java.io.IOException;

public class LayerParser {
    public static Layer parse(JsonReader reader, LottieComposition composition) throws IOException {
        reader.skipValue();
        return new Layer(-1, Layer.LayerType.UNKNOWN);
    }
}
