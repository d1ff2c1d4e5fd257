// Stand-in for the animation library's text document (text, font, size, colour of a text layer's keyframe) and its
// parser KEYS.
package app.download.core;

public class ShapeKeys {
    public static final JsonNames NAMES = JsonNames.of("t", "f", "s", "fc");

    public static final ScaledValueParser<ShapeKeys> KEYS = new ScaledValueParser<ShapeKeys>() {
        @Override
        public ShapeKeys getEvaluation(JsonReader2 reader, float scale) {
            String text = null;
            String fontName = null;
            float size = 0f;
            int color = 0;
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.selectName(NAMES)) {
                    case 0:
                        text = reader.nextString();
                        break;
                    case 1:
                        fontName = reader.nextString();
                        break;
                    case 2:
                        size = (float) reader.nextDouble();
                        break;
                    case 3:
                        reader.beginArray();
                        int r = (int) (reader.nextDouble() * 255);
                        int g = (int) (reader.nextDouble() * 255);
                        int b = (int) (reader.nextDouble() * 255);
                        while (reader.hasNext()) {
                            reader.skipValue();
                        }
                        reader.endArray();
                        color = android.graphics.Color.argb(255, r, g, b);
                        break;
                    // Skips every key but text, font, size and fill colour, whereas Lottie's
                    // document parser also reads justification, tracking, line height, baseline
                    // shift, and stroke colour and width.
                    default:
                        reader.skipName();
                        reader.skipValue();
                }
            }
            reader.endObject();
            return new ShapeKeys(text, fontName, size, color);
        }
    };

    public final String text;
    public final String fontName;
    public final float size;
    public final int color;

    public ShapeKeys(String text, String fontName, float size, int color) {
        this.text = text;
        this.fontName = fontName;
        this.size = size;
        this.color = color;
    }
}
