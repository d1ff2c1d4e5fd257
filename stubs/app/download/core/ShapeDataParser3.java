// Stand-in for the animation library's transform parser: one transform object (anchor "a", position "p", scale "s",
// rotation "r" or "rz", opacity "o", start and end opacity "so"/"eo", skew "sk", skew angle "sa").
package app.download.core;

public final class ShapeDataParser3 {
    public static final JsonNames NAMES = JsonNames.of("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");

    public static ShapeContent parse(JsonReader2 reader, LottieComposition composition) {
        KeyframesProvider<android.graphics.PointF, android.graphics.PointF> anchorPoint = null;
        KeyframesProvider<android.graphics.PointF, android.graphics.PointF> position = null;
        ShapeStroke scale = null;
        KeyframeData rotation = null;
        IntegerPageListFactory opacity = null;
        KeyframeData startOpacity = null;
        KeyframeData endOpacity = null;
        KeyframeData skew = null;
        KeyframeData skewAngle = null;
        boolean isObject = reader.peek() == JsonReader2.JsonToken.BEGIN_OBJECT;
        if (isObject) {
            reader.beginObject();
        }
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    anchorPoint = AnimatablePointParser.parse(reader, composition);
                    break;
                case 1:
                    position = AnimatablePointParser.parse(reader, composition);
                    break;
                case 2:
                    scale = new ShapeStroke(JsonListParser.parseList(reader, composition, 0.01f, PointValueParser.INSTANCE));
                    break;
                // Reads "rz" the same as "r" and records nothing, whereas Lottie adds a warning
                // that 3D layers are not supported before reading it as a rotation.
                case 3:
                case 4:
                    rotation = new KeyframeData(JsonListParser.parseList(reader, composition, 1f, FloatValueParser.INSTANCE));
                    break;
                case 5:
                    opacity = SdkUtils.createPageListLoader(reader, composition);
                    break;
                case 6:
                    startOpacity = new KeyframeData(JsonListParser.parseList(reader, composition, 1f, FloatValueParser.INSTANCE));
                    break;
                case 7:
                    endOpacity = new KeyframeData(JsonListParser.parseList(reader, composition, 1f, FloatValueParser.INSTANCE));
                    break;
                case 8:
                    skew = new KeyframeData(JsonListParser.parseList(reader, composition, 1f, FloatValueParser.INSTANCE));
                    break;
                case 9:
                    skewAngle = new KeyframeData(JsonListParser.parseList(reader, composition, 1f, FloatValueParser.INSTANCE));
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        if (isObject) {
            reader.endObject();
        }
        // Returns every field as parsed, whereas Lottie's transform parser sets anchor, position,
        // rotation, scale and skew values that leave the layer unchanged to null.
        return new ShapeContent(anchorPoint, position, scale, rotation, opacity, startOpacity, endOpacity, skew, skewAngle);
    }
}
