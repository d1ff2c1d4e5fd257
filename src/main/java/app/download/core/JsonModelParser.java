/*
 * Parses one JSON object into a ShapeGroup by streaming through JsonReader2. The top-level loop
 * matches each name against jsonKeys by index, nested loops use shapeKeys for the inner object and
 * itemKeys for array entries, and unknown names are skipped. Values absent from the JSON stay
 * null, false or 0 when they reach the ShapeGroup constructor. The reader must already be inside
 * the object; the method stops when hasNext is false and leaves the closing brace unconsumed.
 */
package app.download.core;

import java.util.ArrayList;

public class JsonModelParser {
    public static final JsonReader2.JsonNames shapeKeys;
    public static final JsonReader2.JsonNames itemKeys;
    /**
     * Position matters: each name's index is its case number in parseModel's switch, so reordering
     * names changes which field receives a value.
     */
    public static JsonReader2.JsonNames jsonKeys = JsonReader2.JsonNames.of(StringHelper.getString("AWo="), StringHelper.getString("CA=="), StringHelper.getString("AA=="), StringHelper.getString("Gw=="), StringHelper.getString("HA=="), StringHelper.getString("Cg=="), StringHelper.getString("GA=="), StringHelper.getString("A2Q="), StringHelper.getString("A20="), StringHelper.getString("Ams="), StringHelper.getString("B2M="), StringHelper.getString("Cw=="));

    static {
        // Names for the inner object of case 1: index 0 is an int, index 1 the keyframes.
        shapeKeys = JsonReader2.JsonNames.of(StringHelper.getString("Hw=="), StringHelper.getString("BA=="));
        // Names inside each array entry of case 11: index 0 is a string label, index 1 a float
        // keyframe value.
        itemKeys = JsonReader2.JsonNames.of(StringHelper.getString("AQ=="), StringHelper.getString("GQ=="));
    }

    public static ShapeGroup parseModel(JsonReader2 jsonReader, LottieComposition composition) {
        String name = null;
        MergeMode mode = null;
        IntegerPageListFactory opacity = null;
        ShapeStroke start = null;
        ShapeStroke end = null;
        KeyframeData height = null;
        ShapeStyles.GradientType gradientType = null;
        ShapeStyles.FillType fillType = null;
        KeyframeData miterLimit = null;
        boolean bl = false;
        float alpha = 0.0F;
        ArrayList<KeyframeData> points = new ArrayList<>();
        ShapeKeyframeAnimation color = null;

        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(jsonKeys)) {
                case 0:
                    name = jsonReader.nextString();
                    break;
                case 1:
                    jsonReader.beginObject();
                    // Stays -1 until the int is read, so the int must come before the keyframes
                    // inside this object, because KeyframeOptions captures group at the moment
                    // case 1 runs.
                    int group = -1;
                    while (jsonReader.hasNext()) {
                        switch (jsonReader.selectName(shapeKeys)) {
                            case 0:
                                group = jsonReader.nextInt();
                                break;
                            case 1:
                                color = new ShapeKeyframeAnimation(SdkUtils.createLoaderList(jsonReader, composition, new KeyframeOptions(group)));
                                break;
                            default:
                                jsonReader.skipName();
                                jsonReader.skipValue();
                        }
                    }
                    jsonReader.endObject();
                    break;
                case 2:
                    opacity = SdkUtils.createIntegerLoader(jsonReader, composition);
                    break;
                case 3:
                    // Only the value 1 maps to PRIMARY; 0, 2 or any other int gives SECONDARY.
                    mode = jsonReader.nextInt() == 1 ? MergeMode.PRIMARY : MergeMode.SECONDARY;
                    break;
                case 4:
                    start = SdkUtils.createPointLoader(jsonReader, composition);
                    break;
                case 5:
                    end = SdkUtils.createPointLoader(jsonReader, composition);
                    break;
                case 6:
                    height = SdkUtils.createFloatLoaderDefault(jsonReader, composition);
                    break;
                case 7:
                    // JSON values are 1-based: 1 selects the first constant, while 0 or a value
                    // past the constant count throws ArrayIndexOutOfBoundsException.
                    gradientType = ShapeStyles.GradientType.values()[jsonReader.nextInt() - 1];
                    break;
                case 8:
                    // Uses the same 1-based mapping as the gradient type.
                    fillType = ShapeStyles.FillType.values()[jsonReader.nextInt() - 1];
                    break;
                case 9:
                    // Read as a double and narrowed to float.
                    alpha = (float) jsonReader.nextDouble();
                    break;
                case 10:
                    bl = jsonReader.nextBoolean();
                    break;
                case 11:
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        jsonReader.beginObject();
                        String msg = null;
                        // Both reset for each entry, so one entry's label or value never carries
                        // into the next.
                        KeyframeData loader = null;
                        while (jsonReader.hasNext()) {
                            switch (jsonReader.selectName(itemKeys)) {
                                case 0:
                                    msg = jsonReader.nextString();
                                    break;
                                case 1:
                                    loader = SdkUtils.createFloatLoaderDefault(jsonReader, composition);
                                    break;
                                default:
                                    jsonReader.skipName();
                                    jsonReader.skipValue();
                            }
                        }
                        jsonReader.endObject();
                        // The label picks the destination: one label sets miterLimit, with the
                        // last such entry winning, while two others append to points and mark the
                        // composition as having a dash pattern; entries with any other label are
                        // dropped.
                        if (msg.equals(StringHelper.getString("AA=="))) {
                            miterLimit = loader;
                        } else if (msg.equals(StringHelper.getString("Cw==")) || msg.equals(StringHelper.getString("CA=="))) {
                            composition.hasDashPattern = true;
                            points.add(loader);
                        }
                    }
                    jsonReader.endArray();
                    // A lone entry is duplicated so points holds two equal references, e.g. [d]
                    // becomes [d, d]; an empty or longer list is left as it is.
                    if (points.size() == 1) {
                        points.add(points.get(0));
                    }
                    break;
                default:
                    jsonReader.skipName();
                    jsonReader.skipValue();
            }
        }

        // Argument order must follow the ShapeGroup constructor; points is empty when case 11
        // never appeared.
        return new ShapeGroup(name, mode, color, opacity, start, end, height, gradientType, fillType, alpha, points, miterLimit, bl);
    }

}
