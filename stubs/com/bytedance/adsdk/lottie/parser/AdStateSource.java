// Stand-in for the ad SDK's animation asset parser: the renderer is not rebuilt, so an asset's JSON is skipped and only a key is kept.
package com.bytedance.adsdk.lottie.parser;

import android.util.JsonReader;

import com.bytedance.adsdk.lottie.model.AssetEntry;

import java.io.IOException;

public class AdStateSource {
    private static int count;

    public static synchronized AssetEntry parse(JsonReader reader) throws IOException {
        reader.skipValue();
        return new AssetEntry("asset_" + count++);
    }
}
