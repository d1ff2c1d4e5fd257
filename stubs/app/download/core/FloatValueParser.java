// Stand-in for the animation library's float value parser: a number (or an array's first) times the scale.
package app.download.core;

public class FloatValueParser implements ScaledValueParser<Float> {
    public static final FloatValueParser INSTANCE = new FloatValueParser();

    @Override
    public Float getEvaluation(JsonReader2 reader, float scale) {
        return JsonValueReader.readNumber(reader) * scale;
    }
}
