// Stand-in for the animation library's point parser: [x, y] (or {x, y}, or one number for both), times the scale.
package app.download.core;

import android.graphics.PointF;

public class PointValueParser implements ScaledValueParser<PointF> {
    public static final PointValueParser INSTANCE = new PointValueParser();

    @Override
    public PointF getEvaluation(JsonReader2 reader, float scale) {
        JsonReader2.JsonToken token = reader.peek();
        if (token == JsonReader2.JsonToken.BEGIN_OBJECT) {
            PointF point = KeyframeParser.readPoint(reader);
            point.set(point.x * scale, point.y * scale);
            return point;
        }
        if (token == JsonReader2.JsonToken.BEGIN_ARRAY) {
            reader.beginArray();
            float x = (float) reader.nextDouble();
            float y = (float) reader.nextDouble();
            while (reader.hasNext()) {
                reader.skipValue();
            }
            reader.endArray();
            return new PointF(x * scale, y * scale);
        }
        // One number here stands for both x and y, unlike Lottie's point parser, which reads the
        // next two numbers as x and y.
        float value = (float) reader.nextDouble();
        return new PointF(value * scale, value * scale);
    }
}
