/*
 * Reads a number, multiplies it by the scale and rounds it to the nearest whole number; for
 * example, 2.4 at scale 2 gives 5.
 */
package app.download.core;

public class ScaleEvaluator implements ScaledValueParser {
    public static final ScaleEvaluator INSTANCE = new ScaleEvaluator();

    @Override
    public Object getEvaluation(JsonReader2 reader, float start) {
        return Math.round(JsonValueReader.readNumber(reader) * start);
    }
}
