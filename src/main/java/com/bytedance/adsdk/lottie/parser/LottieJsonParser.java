/*
 * Builds a LottieComposition from a streaming JsonReader positioned on an animation document.
 * parseComposition walks the top-level object, matches each key and hands its value to a helper
 * that fills a collection or info holder it allocated up front, then passes all of them to
 * LottieComposition.init. Nested helpers use parseJsonArray and parseObjectMap to turn small
 * sub-structures into org.json values. Every helper must consume exactly the value it was given,
 * because the caller continues with the next name. Some helpers catch and log their exceptions,
 * while others let IOException reach parseComposition's caller.
 */
package com.bytedance.adsdk.lottie.parser;

import android.graphics.Rect;
import android.util.JsonReader;
import android.util.JsonToken;
import android.util.LongSparseArray;
import android.util.SparseArray;

import com.bytedance.adsdk.lottie.FontData;
import com.bytedance.adsdk.lottie.LottieComposition;
import com.bytedance.adsdk.lottie.model.AssetEntry;
import com.bytedance.adsdk.lottie.model.FontCharacter;
import com.bytedance.adsdk.lottie.model.Marker;
import com.bytedance.adsdk.lottie.model.layer.Layer;
import com.bytedance.adsdk.lottie.util.LottieLog;
import com.bytedance.adsdk.lottie.util.LottieUtils;
import com.bytedance.sdk.component.utils.LogUtils;

import app.download.core.StringHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless holder of static parsing helpers with no fields, so its methods can be called from any
 * reader loop without setup.
 */
public class LottieJsonParser {

    /**
     * Reads an array of objects into a JSONArray, copying only two recognized keys per element:
     * one as a string, one as an int. Each JSONObject is added to the array before it is filled,
     * so a failure mid-element leaves the partly filled object in the result. Any exception is
     * logged and the array built so far is returned, never null.
     */
    public static JSONArray parseJsonArray(JsonReader reader) {
        JSONArray array = new JSONArray();
        try {
            reader.beginArray();
            while (reader.hasNext()) {
                JSONObject jsonObject = new JSONObject();
                array.put(jsonObject);
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    // The first recognized key is read with nextString, so its JSON value must be
                    // a string or number token. A JSONException from put is only logged.
                    if (name.equals(StringHelper.getString(""))) {
                        try {
                            jsonObject.put(StringHelper.getString(""), reader.nextString());
                        } catch (JSONException e) {
                            LogUtils.d(e);
                        }
                    } else if (name.equals(StringHelper.getString(""))) {
                        // The second recognized key is read with nextInt, so a non-integer value
                        // throws and falls through to the outer catch.
                        try {
                            jsonObject.put(StringHelper.getString(""), reader.nextInt());
                        } catch (JSONException e) {
                            LogUtils.d(e);
                        }
                    } else {
                        // Unrecognized keys are skipped so the reader stays aligned with the next
                        // name.
                        reader.skipValue();
                    }
                }
                reader.endObject();
            }
            reader.endArray();
        } catch (Exception e) {
            LogUtils.d(e);
        }
        return array;
    }

    /**
     * Reads glyph objects until the current array ends, but does not open or close that array
     * itself; parsePrecomps calls beginArray and endArray around it. Each Glyph is added only
     * after its object closes. On any exception this logs and returns null rather than a partial
     * list.
     */
    public static List<FontData.Glyph> parseCharacters(JsonReader reader) {
        try {
            List<FontData.Glyph> glyphs = new ArrayList<>();
            while (reader.hasNext()) {
                FontData.Glyph glyph = new FontData.Glyph();
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    if (name.equals(StringHelper.getString(""))) {
                        glyph.index = reader.nextInt();
                    } else if (name.equals(StringHelper.getString(""))) {
                        glyph.offset = reader.nextInt();
                    } else if (name.equals(StringHelper.getString(""))) {
                        glyph.size = reader.nextInt();
                    } else if (name.equals(StringHelper.getString(""))) {
                        glyph.character = reader.nextString();
                    } else if (name.equals(StringHelper.getString(""))) {
                        glyph.fontFamily = reader.nextString();
                    } else if (name.equals(StringHelper.getString(""))) {
                        glyph.width = reader.nextInt();
                    } else if (name.equals(StringHelper.getString(""))) {
                        glyph.style = reader.nextString();
                    } else if (name.equals(StringHelper.getString(""))) {
                        glyph.color = reader.nextInt();
                    } else if (name.equals(StringHelper.getString(""))) {
                        glyph.text = reader.nextString();
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
                glyphs.add(glyph);
            }
            return glyphs;
        } catch (Exception e) {
            LogUtils.d(e);
        }
        return null;
    }

    /**
     * Precondition: the reader is at the start of the top-level object. Every key is optional, so
     * missing ones leave zero frames, zero size, empty collections and a null version. IOException
     * from structural calls, and from helpers that do not catch, propagates to the caller.
     */
    public static LottieComposition parseComposition(JsonReader reader) throws IOException {
        // The display density scales the pixel bounds at the end. Frame values are not scaled.
        float scale = LottieUtils.getDisplayDensity();
        float startFrame = 0;
        float endFrame = 0;
        float frameRate = 0;
        int layerWidth = 0;
        int layerHeight = 0;
        String version = null;
        LongSparseArray<Layer> layerMap = new LongSparseArray<>();
        List<Layer> layers = new ArrayList<>();
        // The composition is created before parsing because the layer and character parsers and
        // the version warning need it before init is called.
        LottieComposition sceneComposition = new LottieComposition();
        HashMap<String, List<Layer>> precomps = new HashMap<>();
        HashMap<String, FontData> fonts = new HashMap<>();
        HashMap<String, AssetEntry> imageMap = new HashMap<>();
        List<Marker> markers = new ArrayList<>();
        SparseArray<FontCharacter> charMap = new SparseArray<>();
        LottieComposition.ImageInfo metadata = new LottieComposition.ImageInfo();
        LottieComposition.SizeInfo counts = new LottieComposition.SizeInfo();
        LottieComposition.AssetInfo external = new LottieComposition.AssetInfo();
        LottieComposition.VersionInfo text = new LottieComposition.VersionInfo();

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals(StringHelper.getString(""))) {
                layerWidth = reader.nextInt();
            } else if (name.equals(StringHelper.getString(""))) {
                layerHeight = reader.nextInt();
            } else if (name.equals(StringHelper.getString(""))) {
                startFrame = (float) reader.nextDouble();
            } else if (name.equals(StringHelper.getString(""))) {
                // The declared end frame is reduced by 0.01, so a value of 60 is stored as 59.99.
                endFrame = (float) reader.nextDouble() - 0.01f;
            } else if (name.equals(StringHelper.getString(""))) {
                frameRate = (float) reader.nextDouble();
            } else if (name.equals(StringHelper.getString(""))) {
                // The version string is split into parts and the first three are parsed as
                // integers. Fewer than three parts, or a non-numeric part, throws out of
                // parseComposition.
                String ver = reader.nextString();
                String[] parts = ver.split(StringHelper.getString(""));
                final int major = Integer.parseInt(parts[0]);
                final int minor = Integer.parseInt(parts[1]);
                final int patch = Integer.parseInt(parts[2]);
                // When LottieUtils.isAfterOrEqual does not accept the version against 4.4.0, only
                // a warning is recorded on the composition and parsing continues.
                if (!LottieUtils.isAfterOrEqual(major, minor, patch, 4, 4, 0)) {
                    sceneComposition.addWarning(StringHelper.getString(""));
                }
            } else if (name.equals(StringHelper.getString(""))) {
                // Layers go into both an ordered list and an id-keyed map, and both are handed to
                // init.
                parseLayers(reader, sceneComposition, layers, layerMap);
            } else if (name.equals(StringHelper.getString(""))) {
                parseTextStyle(reader, text);
            } else if (name.equals(StringHelper.getString(""))) {
                // A single array fills both precomps and fonts. parsePrecomps decides per element
                // which map receives it.
                parsePrecomps(reader, sceneComposition, precomps, fonts);
            } else if (name.equals(StringHelper.getString(""))) {
                // Fills imageMap with asset entries.
                parseFontMap(reader, imageMap);
            } else if (name.equals(StringHelper.getString(""))) {
                // Fills charMap with character models.
                parseChildLayers(reader, sceneComposition, charMap);
            } else if (name.equals(StringHelper.getString(""))) {
                parseMarkers(reader, markers);
            } else if (name.equals(StringHelper.getString(""))) {
                parseMetadata(reader, metadata);
            } else if (name.equals(StringHelper.getString(""))) {
                // This version string is stored as read and passed to init. It is separate from
                // the value checked for the warning above.
                version = reader.nextString();
            } else if (name.equals(StringHelper.getString(""))) {
                parseAssetInfo(reader, external);
            } else if (name.equals(StringHelper.getString(""))) {
                parseDimensions(reader, counts);
            } else {
                reader.skipValue();
            }
        }

        reader.endObject();
        // Sizes are multiplied by density and then truncated by the int cast. For example, 101 at
        // a density of 2.625 gives 265.125 and becomes 265.
        float scaledWidth = layerWidth*scale;
        float scaledHeight = layerHeight*scale;
        sceneComposition.init(new Rect(0, 0, (int) scaledWidth, (int) scaledHeight), startFrame, endFrame, frameRate, layers, layerMap, precomps, fonts, charMap, imageMap, markers, metadata, version, counts, external, text);
        return sceneComposition;
    }

    /**
     * Fills an AssetInfo from an object. Exceptions are logged and leave badgeInfo partly filled,
     * with the fields read so far kept.
     */
    public static void parseAssetInfo(JsonReader reader, LottieComposition.AssetInfo badgeInfo) {
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals(StringHelper.getString(""))) {
                    // The range is reset to {{-1, -1}} each time this key appears. At most two
                    // ints are read from the first inner array, so [[5]] yields {{5, -1}} and []
                    // leaves {{-1, -1}}.
                    badgeInfo.range = new int[][]{{-1, -1}};
                    reader.beginArray();
                    if (reader.hasNext()) {
                        reader.beginArray();
                        for (int i = 0; i < 2; i++) {
                            if (reader.hasNext()) {
                                badgeInfo.range[0][i] = reader.nextInt();
                            }
                        }
                        reader.endArray();
                    }
                    reader.endArray();
                } else if (name.equals(StringHelper.getString(""))) {
                    badgeInfo.name = reader.nextString();
                } else if (name.equals(StringHelper.getString(""))) {
                    badgeInfo.items = parseJsonArray(reader);
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        } catch (Exception e) {
            LogUtils.d(e);
        }
    }

    /**
     * Fills an ImageInfo from an object with the same log-and-keep-partial behaviour as
     * parseAssetInfo.
     */
    public static void parseMetadata(JsonReader reader, LottieComposition.ImageInfo versionInfo) {
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals(StringHelper.getString(""))) {
                    versionInfo.mode = reader.nextInt();
                } else if (name.equals(StringHelper.getString(""))) {
                    versionInfo.name = reader.nextString();
                } else if (name.equals(StringHelper.getString(""))) {
                    versionInfo.version = reader.nextString();
                } else if (name.equals(StringHelper.getString(""))) {
                    versionInfo.extra = reader.nextString();
                } else if (name.equals(StringHelper.getString(""))) {
                    // This range is flat, not nested. [7] yields {7, -1}, and any slot not present
                    // stays -1.
                    versionInfo.range = new int[]{-1, -1};
                    reader.beginArray();
                    for (int b = 0; b < 2; b++) {
                        if (reader.hasNext()) {
                            versionInfo.range[b] = reader.nextInt();
                        }
                    }
                    reader.endArray();
                } else if (name.equals(StringHelper.getString(""))) {
                    versionInfo.meta = reader.nextString();
                } else if (name.equals(StringHelper.getString(""))) {
                    // Items are parsed by parseJsonArray, which never returns null, so after this
                    // key the field holds at least an empty array.
                    versionInfo.items = parseJsonArray(reader);
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        } catch (Exception e) {
            LogUtils.d(e);
        }
    }

    /**
     * Copies up to four string fields into a VersionInfo. A non-string value throws, is logged,
     * and ends the loop with the remaining keys unread.
     */
    public static void parseTextStyle(JsonReader reader, LottieComposition.VersionInfo emittedStyle) {
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String c = reader.nextName();
                if (c.equals(StringHelper.getString(""))) {
                    emittedStyle.name = reader.nextString();
                } else if (c.equals(StringHelper.getString(""))) {
                    emittedStyle.label = reader.nextString();
                } else if (c.equals(StringHelper.getString(""))) {
                    emittedStyle.text = reader.nextString();
                } else if (c.equals(StringHelper.getString(""))) {
                    emittedStyle.extra = reader.nextString();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        } catch (Exception e) {
            LogUtils.d(e);
        }
    }

    /**
     * Fills a SizeInfo: two int fields, two maps built by parseObjectMap, and a nested object
     * handled by parseExtras that writes into the same SizeInfo. IOException from parseObjectMap
     * is caught here by the general catch.
     */
    public static void parseDimensions(JsonReader reader, LottieComposition.SizeInfo predefinedFrames) {
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String c = reader.nextName();
                if (c.equals(StringHelper.getString(""))) {
                    predefinedFrames.count = reader.nextInt();
                } else if (c.equals(StringHelper.getString(""))) {
                    predefinedFrames.params = parseObjectMap(reader);
                } else if (c.equals(StringHelper.getString(""))) {
                    predefinedFrames.refParams = parseObjectMap(reader);
                } else if (c.equals(StringHelper.getString(""))) {
                    predefinedFrames.interval = reader.nextInt();
                } else if (c.equals(StringHelper.getString(""))) {
                    // parseExtras receives the same holder, so its fields sit beside count and
                    // interval rather than in a separate object.
                    parseExtras(reader, predefinedFrames);
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        } catch (Exception e) {
            LogUtils.d(e);
        }
    }

    /**
     * Each array element is parsed by CharacterParser and stored under its hashCode.
     * SparseArray.put replaces an existing entry, so a later model with an equal hash overwrites
     * an earlier one.
     */
    public static void parseChildLayers(JsonReader reader, LottieComposition sceneComposition, SparseArray<FontCharacter> charMap) throws IOException {
        reader.beginArray();
        while (reader.hasNext()) {
            FontCharacter model = CharacterParser.parse(reader, sceneComposition);
            charMap.put(model.hashCode(), model);
        }
        reader.endArray();
    }

    /**
     * Parses a layer array into both the list and the id-keyed map. A duplicate id keeps both
     * layers in the list, but only the later one stays in the map.
     */
    public static void parseLayers(JsonReader reader, LottieComposition sceneComposition, List<Layer> list, LongSparseArray<Layer> layerMap) throws IOException {
        reader.beginArray();
        int scope = 0;
        while (reader.hasNext()) {
            Layer layer = LayerParser.parse(reader, sceneComposition);
            // Only IMAGE layers raise the counter.
            if (layer.getLayerType() == Layer.LayerType.IMAGE) {
                scope++;
            }
            list.add(layer);
            layerMap.put(layer.getId(), layer);
            // The check runs after every layer, not only image layers. Once a fifth image layer
            // has been seen, the warning is logged again for each later layer of any type, with
            // the current count.
            if (scope > 4) {
                LottieLog.warning(StringHelper.getString("") + scope + StringHelper.getString(""));
            }
        }
        reader.endArray();
    }

    /**
     * Each array element is an object whose fields are collected into locals that are reset per
     * element. After the object closes, an element that carried the id key becomes a FontData
     * stored under its getId(). Any other element stores its nested layers in precomps under
     * refId, which may be null since HashMap accepts a null key.
     */
    public static void parsePrecomps(JsonReader reader, LottieComposition scene, Map<String, List<Layer>> precomps, Map<String, FontData> fonts) throws IOException {
        reader.beginArray();
        while (reader.hasNext()) {
            String refId = null;
            FontData.TextDocument fontDocument = null;
            int height = 0, width = 0;
            List<Layer> layers = new ArrayList<>();
            List<FontData.Glyph> f = null;
            String id = null, assetId = null, fontName = null, family = null, style = null, color = null;
            JSONArray src = null;
            int[][] sid = null;
            LongSparseArray<Layer> layerMap = new LongSparseArray<>();
            reader.beginObject();
            while (reader.hasNext()) {
                String key = reader.nextName();
                if (key.equals(StringHelper.getString(""))) {
                    refId = reader.nextString();
                } else if (key.equals(StringHelper.getString(""))) {
                    // Nested layers are parsed with the same LayerParser and composition as
                    // top-level layers.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Layer layer = LayerParser.parse(reader, scene);
                        layerMap.put(layer.getId(), layer);
                        layers.add(layer);
                    }
                    reader.endArray();
                } else if (key.equals(StringHelper.getString(""))) {
                    height = reader.nextInt();
                } else if (key.equals(StringHelper.getString(""))) {
                    width = reader.nextInt();
                } else if (key.equals(StringHelper.getString(""))) {
                    id = reader.nextString();
                } else if (key.equals(StringHelper.getString(""))) {
                    family = reader.nextString();
                } else if (key.equals(StringHelper.getString(""))) {
                    // The array is opened and closed here because parseCharacters reads only the
                    // elements.
                    reader.beginArray();
                    f = parseCharacters(reader);
                    reader.endArray();
                } else if (key.equals(StringHelper.getString(""))) {
                    // An explicit JSON null must be consumed with nextNull, and fontDocument then
                    // stays null. Otherwise the object is opened here, because parseTextDocument
                    // reads only its members.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        fontDocument = new FontData.TextDocument();
                        reader.beginObject();
                        parseTextDocument(reader, fontDocument);
                        reader.endObject();
                    }
                } else if (key.equals(StringHelper.getString(""))) {
                    style = reader.nextString();
                } else if (key.equals(StringHelper.getString(""))) {
                    assetId = reader.nextString();
                } else if (key.equals(StringHelper.getString(""))) {
                    fontName = reader.nextString();
                } else if (key.equals(StringHelper.getString(""))) {
                    color = reader.nextString();
                } else if (key.equals(StringHelper.getString(""))) {
                    // Same nested-range pattern as parseAssetInfo: at most two ints from the first
                    // inner array, with -1 for any slot not present.
                    sid = new int[][]{{-1, -1}};
                    reader.beginArray();
                    if (reader.hasNext()) {
                        reader.beginArray();
                        for (int m = 0; m < 2; m++) {
                            if (reader.hasNext()) {
                                sid[0][m] = reader.nextInt();
                            }
                        }
                        reader.endArray();
                    }
                    reader.endArray();
                } else if (key.equals(StringHelper.getString(""))) {
                    src = parseJsonArray(reader);
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            // Presence of the id key alone chooses the font branch. Layers parsed for such an
            // element are dropped, and the other font fields parsed for a layer element are
            // dropped.
            if (id != null) {
                FontData font = new FontData(height, width, refId, id, family, style, f, color, sid, src, assetId, fontName, fontDocument);
                fonts.put(font.getId(), font);
            } else {
                precomps.put(refId, layers);
            }
        }
        reader.endArray();
    }

    /**
     * Reads the members of an object whose braces the caller opens and closes. It fills the
     * boolean flag and an optional color holder, and logs any exception.
     */
    public static void parseTextDocument(JsonReader reader, FontData.TextDocument document) {
        try {
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals(StringHelper.getString(""))) {
                    document.enabled = reader.nextBoolean();
                } else if (name.equals(StringHelper.getString(""))) {
                    // A JSON null leaves document.color unset. Otherwise a new TextColor is
                    // created and only one numeric key is kept, narrowed to float.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        document.color = new FontData.TextDocument.TextColor();
                        reader.beginObject();
                        while (reader.hasNext()) {
                            String n = reader.nextName();
                            if (n.equals(StringHelper.getString(""))) {
                                document.color.value = (float) reader.nextDouble();
                            } else {
                                reader.skipValue();
                            }
                        }
                        reader.endObject();
                    }
                } else {
                    reader.skipValue();
                }
            }
        } catch (Exception e) {
            LogUtils.d(e);
        }
    }

    /**
     * Every element yields a Marker, even an empty object, which gives Marker(null, 0, 0). Frame
     * values are stored without the end-frame adjustment applied in parseComposition.
     */
    public static void parseMarkers(JsonReader reader, List<Marker> list) throws IOException {
        reader.beginArray();
        while (reader.hasNext()) {
            String name = null;
            reader.beginObject();
            float startFrame = 0;
            float endFrame = 0;
            while (reader.hasNext()) {
                String id = reader.nextName();
                if (id.equals(StringHelper.getString(""))) {
                    name = reader.nextString();
                } else if (id.equals(StringHelper.getString(""))) {
                    startFrame = (float) reader.nextDouble();
                } else if (id.equals(StringHelper.getString(""))) {
                    endFrame = (float) reader.nextDouble();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            list.add(new Marker(name, startFrame, endFrame));
        }
        reader.endArray();
    }

    /**
     * Inside the object, only one key is processed and all others are skipped. Each element of its
     * array is parsed by AdStateSource and stored under getKey(), so a repeated key keeps the last
     * entry.
     */
    public static void parseFontMap(JsonReader reader, Map<String, AssetEntry> imageAssets) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            String key = reader.nextName();
            if (!key.equals(StringHelper.getString(""))) {
                reader.skipValue();
                continue;
            }
            reader.beginArray();
            while (reader.hasNext()) {
                AssetEntry asset = AdStateSource.parse(reader);
                imageAssets.put(asset.getKey(), asset);
            }
            reader.endArray();
        }
        reader.endObject();
    }

    /**
     * Builds a map from an object with two recognized keys: a nested object reduced to one int
     * plus a constant string, and an array parsed by parseJsonArray. After the object closes, the
     * nested object is folded into the array entry. Unlike the helpers around it, this throws
     * IOException instead of catching it.
     */
    public static Map<String, Object> parseObjectMap(JsonReader reader) throws IOException {
        Map<String, Object> map = new HashMap<>();

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals(StringHelper.getString(""))) {
                // The JSONObject is put into the map before it is filled, so it is present even if
                // it has no matched member.
                JSONObject jsonObject = new JSONObject();
                map.put(StringHelper.getString(""), jsonObject);
                reader.beginObject();
                while (reader.hasNext()) {
                    if (reader.nextName().equals(StringHelper.getString(""))) {
                        try {
                            // The matched int and a fixed string value are written together. Any
                            // other member of the nested object is skipped.
                            jsonObject.putOpt(StringHelper.getString(""), reader.nextInt());
                            jsonObject.putOpt(StringHelper.getString(""), StringHelper.getString(""));
                        } catch (JSONException e) {
                            LogUtils.d(e);
                        }
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
            } else if (name.equals(StringHelper.getString(""))) {
                map.put(StringHelper.getString(""), parseJsonArray(reader));
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();

        // Move the parsed object into the array entry, creating the array if needed
        Object extra = map.remove(StringHelper.getString(""));
        // The fold only runs when the removed value exists and is a JSONObject. If the array entry
        // holds two objects, the result holds three, with this one last. If there is no array
        // entry, a one-element array is created.
        if (extra instanceof JSONObject) {
            Object event = map.get(StringHelper.getString(""));
            if (event instanceof JSONArray) {
                ((JSONArray) event).put(extra);
            } else {
                JSONArray a = new JSONArray();
                a.put(extra);
                map.put(StringHelper.getString(""), a);
            }
        }
        return map;
    }

    /**
     * Writes three extra fields into the SizeInfo that parseDimensions also fills. Only
     * IOException is caught here, so a runtime failure such as a non-integer value propagates to
     * parseDimensions' general catch.
     */
    public static void parseExtras(JsonReader reader, LottieComposition.SizeInfo animatedFrames) {
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals(StringHelper.getString(""))) {
                    animatedFrames.extraCount = reader.nextInt();
                } else if (name.equals(StringHelper.getString(""))) {
                    animatedFrames.extraName = reader.nextString();
                } else if (name.equals(StringHelper.getString(""))) {
                    animatedFrames.extraItems = parseJsonArray(reader);
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        } catch (IOException e) {
            LogUtils.d(e);
        }
    }
}
