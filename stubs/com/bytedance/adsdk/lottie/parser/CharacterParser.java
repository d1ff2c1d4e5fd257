// Stand-in for the ad SDK's animation glyph parser: the renderer is not rebuilt, so a glyph's JSON is skipped.
package com.bytedance.adsdk.lottie.parser;

import android.util.JsonReader;

import com.bytedance.adsdk.lottie.LottieComposition;
import com.bytedance.adsdk.lottie.model.FontCharacter;

import java.io.IOException;

public class CharacterParser {
    public static FontCharacter parse(JsonReader reader, LottieComposition composition) throws IOException {
        reader.skipValue();
        return new FontCharacter();
    }
}
