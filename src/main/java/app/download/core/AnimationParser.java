/*
 * Turns one layer object from a JSON stream into a Layer, and also builds a blank layer sized to
 * the composition. parseFrame matches each name against FRAME_KEYS and keeps the value in a local;
 * names it does not know are skipped. Masks, shapes and two other nested lists are parsed in
 * place. After the object closes, the in and out points become a visibility keyframe track and
 * everything is passed to the Layer constructor. Along the way it writes to the shared
 * composition: it adds warnings and raises fieldCount for the blend-mode and mask keys.
 */
package app.download.core;

import android.graphics.Color;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AnimationParser {

    /**
     * Names for the nested object of case 12. Index 0 fills the PathKeyframes reference, and index
     * 1 is an array whose first element is parsed.
     */
    public static final JsonNames LAYER_KEYS = JsonNames.of(StringHelper.getString(""), StringHelper.getString(""));
    /**
     * Twenty-three names. A name's position in this list is its case number in parseFrame's
     * switch, so reordering the list changes which local a JSON name fills.
     */
    public static final JsonNames FRAME_KEYS =
            JsonNames.of(StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""),
                    StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""),
                    StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""),
                    StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""),
                    StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""),
                    StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""));
    /**
     * The only name read from each object in the case 13 array. Every other name in those objects
     * is skipped.
     */
    public static final JsonNames LIST_KEYS = JsonNames.of(StringHelper.getString(""));

    /**
     * Builds a layer with no content, masks or keyframes: id -1, parent -1, type NONE and an
     * all-null ShapeContent. Width, height, colour, time stretch and start frame are all zero. The
     * composition's bounds go into the two slots that parseFrame fills from cases 16 and 17.
     */
    public static Layer emptyFrame(LottieComposition composition) {
        Rect bounds = composition.bounds;
        return new Layer(Collections.<ContentFactory>emptyList(), composition, StringHelper.getString(""), -1, Layer.LayerType.NONE, -1, null,
                Collections.<Mask>emptyList(), new ShapeContent(null, null, null, null, null, null, null, null, null), 0, 0, 0x0, 0f, 0f,
                bounds.width(), bounds.height(), null, null, Collections.<Keyframe<Float>>emptyList(), Layer.LayerStyle.NONE, null, false);
    }

    /**
     * The reader must be positioned at the start of a layer object, and this method consumes it
     * through the matching end. A key that is absent keeps the default set below; for example,
     * layerType stays null and parentId stays -1.
     */
    public static Layer parseFrame(JsonReader2 reader, LottieComposition composition) {
        String layerName = StringHelper.getString("");
        boolean isHidden = false;
        Layer.LayerStyle blendMode = Layer.LayerStyle.NONE;

        List<Mask> masks = new ArrayList();
        List<ContentFactory> shapes = new ArrayList();

        // Defaults to 1, so when the key is missing the division of the in and out points after
        // the loop leaves them unchanged.
        float timeStretch = 1f;
        float startFrame = 0f;
        float inPoint = 0f;
        float outPoint = 0f;

        int layerWidth = 0;
        int layerHeight = 0;
        int solidColor = 0x0;
        int pathAnimation = 0;
        int expressionRef = 0;

        long layerId = 0;
        long parentId = -1;

        String resourcePath = null;
        Layer.LayerType layerType = null;
        String refIdString = null;

        ShapeContent animStyle = null;
        PathKeyframes paramRef = null;
        KeyframeBounds maskRef = null;
        KeyframeData keyframeData = null;

        reader.beginObject();

        while (reader.hasNext()) {
            // selectName returns the key's index in FRAME_KEYS, or a value outside 0 to 22 for an
            // unknown name, which goes to the default branch.
            switch (reader.selectName(FRAME_KEYS)) {
                case 0:
                    layerName = reader.nextString();
                    break;

                case 1:
                    layerId = (long) reader.nextInt();
                    break;

                case 2:
                    refIdString = reader.nextString();
                    break;

                case 3:
                    // Out-of-range type values fall back to the default type.
                    int layerTypeInt = reader.nextInt();
                    layerType = layerTypeInt < 6 ? Layer.LayerType.values()[layerTypeInt] : Layer.LayerType.DEFAULT;
                    break;

                case 4:
                    parentId = reader.nextInt();
                    break;

                case 5:
                    // Sizes are scaled by display density and then truncated by the int cast. For
                    // example, 101 at density 1.5 gives 151.5, stored as 151.
                    layerWidth = (int) (reader.nextInt() * PathUtils.getDensity());
                    break;

                case 6:
                    layerHeight = (int) (reader.nextInt() * PathUtils.getDensity());
                    break;

                case 7:
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, and that ends the whole layer parse.
                    solidColor = Color.parseColor(reader.nextString());
                    break;

                case 8:
                    animStyle = ShapeDataParser3.parse(reader, composition);
                    break;

                case 9:
                    // The number is used directly as a LayerStyle ordinal. Each occurrence also
                    // raises the composition's fieldCount by one.
                    blendMode = Layer.LayerStyle.values()[reader.nextInt()];
                    composition.fieldCount++;
                    break;

                case 10:
                    // Each array element is one mask object. Fields absent from it stay null or
                    // false, and the Mask is still added.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Mask.MaskMode maskMode = null;
                        boolean animCache = false;
                        KeyframeList gainAnim = null;
                        AnimatedValue masksPath = null;
                        reader.beginObject();
                        while (reader.hasNext()) {
                            String key = reader.nextName();
                            // The hash is compared before equals as a quick first filter. A name
                            // that matches none of the four leaves keyIndex at -1, and its value
                            // is skipped.
                            int keyHash = key.hashCode();
                            int keyIndex = -1;
                            if (keyHash == 3357091 && key.equals(StringHelper.getString(""))) {
                                keyIndex = 0;
                            } else if (keyHash == 3588 && key.equals(StringHelper.getString(""))) {
                                keyIndex = 1;
                            } else if (keyHash == 111 && key.equals(StringHelper.getString(""))) {
                                keyIndex = 2;
                            } else if (keyHash == 104433 && key.equals(StringHelper.getString(""))) {
                                keyIndex = 3;
                            }
                            switch (keyIndex) {
                                case 0:
                                    // The mode string is matched the same way, hash first and then
                                    // equals. One recognised mode adds a composition warning and
                                    // becomes UNSUPPORTED. Any unrecognised mode is logged and
                                    // treated as STANDARD.
                                    String mode = reader.nextString();
                                    int modeHash = mode.hashCode();
                                    if (modeHash == 97 && mode.equals(StringHelper.getString(""))) {
                                        maskMode = Mask.MaskMode.STANDARD;
                                    } else if (modeHash == 115 && mode.equals(StringHelper.getString(""))) {
                                        maskMode = Mask.MaskMode.ALTERNATE;
                                    } else if (modeHash == 110 && mode.equals(StringHelper.getString(""))) {
                                        maskMode = Mask.MaskMode.NEUTRAL;
                                    } else if (modeHash == 105 && mode.equals(StringHelper.getString(""))) {
                                        composition.addWarning(StringHelper.getString(""));
                                        maskMode = Mask.MaskMode.UNSUPPORTED;
                                    } else {
                                        Logger6.info(StringHelper.getString("") + key + StringHelper.getString(""));
                                        maskMode = Mask.MaskMode.STANDARD;
                                    }
                                    break;

                                case 1:
                                    // Parses a keyframe list of floats, passing the display
                                    // density to the list parser.
                                    gainAnim = new KeyframeList(JsonListParser.parseList(
                                            reader, composition, PathUtils.getDensity(), ValueParsers.FLOAT));
                                    break;

                                case 2:
                                    masksPath = SdkUtils.createAnimatedValue(reader, composition);
                                    break;

                                case 3:
                                    animCache = reader.nextBoolean();
                                    break;

                                default:
                                    reader.skipValue();
                            }
                        }
                        reader.endObject();
                        masks.add(new Mask(maskMode, gainAnim, masksPath, animCache));
                    }
                    // Adds the number of masks this layer has collected so far, not only those
                    // read from this array.
                    composition.fieldCount += masks.size();
                    reader.endArray();
                    break;

                case 11:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // ContentParser can return null for an entry; such entries are dropped, so
                        // the shape list may be shorter than the JSON array.
                        ContentFactory shape = ContentParser.parse(reader, composition);
                        if (shape != null) {
                            shapes.add(shape);
                        }
                    }
                    reader.endArray();
                    break;

                case 12:
                    reader.beginObject();
                    while (reader.hasNext()) {
                        switch (reader.selectName(LAYER_KEYS)) {
                            case 0:
                                paramRef = new PathKeyframes(SdkUtils.createLoaderList(reader, composition, ShapeKeys.KEYS));
                                break;
                            case 1:
                                reader.beginArray();
                                if (reader.hasNext()) {
                                    maskRef = ShapeDataParser2.parseShapeData(reader, composition);
                                }
                                // There are sometimes more objects in here. We only care about the first one.
                                while (reader.hasNext()) {
                                    reader.skipValue();
                                }
                                reader.endArray();
                                break;
                            default:
                                // Names outside LAYER_KEYS are dropped by turning the name into a
                                // value and skipping it.
                                reader.promoteNameToValue();
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;

                case 13:
                    reader.beginArray();
                    // Collects the matching string from every object in the array. The warning
                    // below is added even when the array is empty.
                    List<String> unsupportedFeatures = new ArrayList();
                    while (reader.hasNext()) {
                        reader.beginObject();
                        while (reader.hasNext()) {
                            switch (reader.selectName(LIST_KEYS)) {
                                case 0:
                                    unsupportedFeatures.add(reader.nextString());
                                    break;
                                default:
                                    reader.promoteNameToValue();
                                    reader.skipValue();
                            }
                        }
                        reader.endObject();
                    }
                    reader.endArray();

                    composition.addWarning(StringHelper.getString("") + unsupportedFeatures);
                    break;

                case 14:
                    timeStretch = (float) reader.nextDouble();
                    break;

                case 15:
                    startFrame = (float) reader.nextDouble();
                    break;

                case 16:
                    // Like the width and height, these two are density-scaled and truncated to
                    // int.
                    pathAnimation = (int) (reader.nextInt() * PathUtils.getDensity());
                    break;

                case 17:
                    expressionRef = (int) (reader.nextInt() * PathUtils.getDensity());
                    break;

                case 18:
                    inPoint = (float) reader.nextDouble();
                    break;

                case 19:
                    outPoint = (float) reader.nextDouble();
                    break;

                case 20:
                    keyframeData = SdkUtils.createKeyframeData(reader, composition, false);
                    break;

                case 21:
                    resourcePath = reader.nextString();
                    break;

                case 22:
                    isHidden = reader.nextBoolean();
                    break;

                default:
                    reader.promoteNameToValue();
                    reader.skipValue();
                    break;
            }
        }
        // Everything after this uses only the collected locals; the reader is no longer touched.
        reader.endObject();

        // Converts the points into stretched time. For example, in 30 and out 90 with a stretch of
        // 2 become 15 and 45.
        inPoint = inPoint / timeStretch;
        outPoint = outPoint / timeStretch;

        Float visibleValue = 1f;
        Float hiddenValue = 0f;
        List<Keyframe<Float>> keyframes = new ArrayList();
        // Builds a visibility track: 0 (hidden) from frame 0 to the in point when the in point is
        // positive, 1 (visible) from in to out, and 0 again from out to Float.MAX_VALUE. With in
        // 15 and out 45 this gives three keyframes; with in 0 it gives two.
        if (inPoint > 0) {
            // before the layer's inPoint, we should not render.
            keyframes.add(new Keyframe(composition, hiddenValue, hiddenValue, null, 0f, inPoint));
        }
        // Written as a negated comparison so a NaN out point also falls back to the composition's
        // end frame, along with zero and negative values.
        if (!(outPoint > 0)) {
            outPoint = composition.endFrame;
        }
        keyframes.add(new Keyframe(composition, visibleValue, visibleValue, null, inPoint, outPoint));
        keyframes.add(new Keyframe(composition, hiddenValue, hiddenValue, null, outPoint, Float.MAX_VALUE));

        // Adds a warning when the name has a certain suffix or the resource path equals a certain
        // string. The layer is still returned.
        if (layerName.endsWith(StringHelper.getString("")) || StringHelper.getString("").equals(resourcePath)) {
            composition.addWarning(StringHelper.getString(""));
        }

        return new Layer(shapes, composition, layerName, layerId, layerType, parentId, refIdString, masks, animStyle,
                layerWidth, layerHeight, solidColor, timeStretch, startFrame, pathAnimation, expressionRef,
                paramRef, maskRef, keyframes, blendMode, keyframeData, isHidden);
    }
}
