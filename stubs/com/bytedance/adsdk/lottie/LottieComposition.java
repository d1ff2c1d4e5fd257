// Stand-in for the ad SDK's parsed animation: what the animation JSON holds (bounds, frames, layers, fonts, assets, markers and extra sections); the renderer is not rebuilt.
package com.bytedance.adsdk.lottie;

import android.graphics.Rect;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.SparseArray;

import com.bytedance.adsdk.lottie.model.AssetEntry;
import com.bytedance.adsdk.lottie.model.FontCharacter;
import com.bytedance.adsdk.lottie.model.Marker;
import com.bytedance.adsdk.lottie.model.layer.Layer;

import org.json.JSONArray;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class LottieComposition {
    public static class ImageInfo {
        public int mode;
        public String name;
        public String version;
        public String extra;
        public int[] range;
        public String meta;
        public JSONArray items;
    }

    public static class SizeInfo {
        public int count;
        public Map<String, Object> params;
        public Map<String, Object> refParams;
        public int interval;
        public JSONArray extraItems;
        public int extraCount;
        public String extraName;
    }

    public static class AssetInfo {
        public int[][] range;
        public String name;
        public JSONArray items;
    }

    public static class VersionInfo {
        public String name;
        public String label;
        public String text;
        public String extra;
    }

    public final HashSet<String> warnings = new HashSet<>();
    public Rect bounds;
    public float startFrame;
    public float endFrame;
    public float frameRate;
    public List<Layer> layers;
    public LongSparseArray<Layer> layerMap;
    public Map<String, List<Layer>> precomps;
    public Map<String, FontData> fonts;
    public SparseArray<FontCharacter> characters;
    public Map<String, AssetEntry> images;
    public List<Marker> markers;
    public ImageInfo imageInfo;
    public String version;
    public SizeInfo sizeInfo;
    public AssetInfo assetInfo;
    public VersionInfo versionInfo;

    public void init(Rect bounds, float startFrame, float endFrame, float frameRate, List<Layer> layers,
                     LongSparseArray<Layer> layerMap, Map<String, List<Layer>> precomps, Map<String, FontData> fonts,
                     SparseArray<FontCharacter> characters, Map<String, AssetEntry> images, List<Marker> markers,
                     ImageInfo imageInfo, String version, SizeInfo sizeInfo, AssetInfo assetInfo, VersionInfo versionInfo) {
        this.bounds = bounds;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.frameRate = frameRate;
        this.layers = layers;
        this.layerMap = layerMap;
        this.precomps = precomps;
        this.fonts = fonts;
        this.characters = characters;
        this.images = images;
        this.markers = markers;
        this.imageInfo = imageInfo;
        this.version = version;
        this.sizeInfo = sizeInfo;
        this.assetInfo = assetInfo;
        this.versionInfo = versionInfo;
    }

    public void addWarning(String warning) {
        Log.w("LottieComposition", warning);
        warnings.add(warning);
    }
}
