// Stand-in for the animation library's content parser: reads a content object's type ("ty") and hands it to the
// parser of that type; types without a parser here are skipped (null).
package app.download.core;

import androidx.annotation.Nullable;

public final class ContentParser {
    public static final JsonNames NAMES = JsonNames.of("ty", "d");

    @Nullable
    public static ContentFactory parse(JsonReader2 reader, LottieComposition composition) {
        String type = null;
        int direction = 2;
        reader.beginObject();
        search:
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    type = reader.nextString();
                    break search;
                case 1:
                    direction = reader.nextInt();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        ContentFactory model = null;
        if (type != null) {
            // Lottie also parses groups, strokes, transforms, paths, polystars, trim paths and
            // rounded corners ("gr", "st", "tr", "sh", "sr", "tm", "rd"). This stub has no case
            // for them, so they fall to the warning and give null.
            switch (type) {
                case "fl":
                    model = ShapeContentParser.parseShapeContent(reader, composition);
                    break;
                case "gf":
                    model = ShapeParser.parseShape(reader, composition);
                    break;
                case "gs":
                    model = JsonModelParser.parseModel(reader, composition);
                    break;
                case "rc":
                    model = ShapeDataParser.parseShape(reader, composition);
                    break;
                case "el":
                    model = ShapeDataParser4.parse(reader, composition, direction);
                    break;
                case "rp":
                    model = LayerParser.parseLayer(reader, composition);
                    break;
                case "mm":
                    model = PropertyParser.parse(reader);
                    break;
                default:
                    composition.addWarning("Unknown shape type " + type);
            }
        }
        while (reader.hasNext()) {
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        return model;
    }
}
