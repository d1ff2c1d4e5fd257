// Stand-in for the animation library's gradient colour parser: the first colorPoints groups of
// (position, red, green, blue) in 0..1, then optional (position, opacity) pairs.
package app.download.core;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class KeyframeOptions implements ScaledValueParser<ShapeData> {
    public final int colorPoints;

    public KeyframeOptions(int colorPoints) {
        this.colorPoints = colorPoints;
    }

    @Override
    public ShapeData getEvaluation(JsonReader2 reader, float scale) {
        List<Float> numbers = new ArrayList<>();
        boolean isArray = reader.peek() == JsonReader2.JsonToken.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        while (reader.hasNext()) {
            numbers.add((float) reader.nextDouble());
        }
        if (isArray) {
            reader.endArray();
        }
        int points = colorPoints < 0 ? numbers.size() / 4 : Math.min(colorPoints, numbers.size() / 4);
        float[] positions = new float[points];
        int[] colors = new int[points];
        for (int i = 0; i < points; i++) {
            positions[i] = numbers.get(i * 4);
            colors[i] = Color.argb(255, Math.round(numbers.get(i * 4 + 1) * 255), Math.round(numbers.get(i * 4 + 2) * 255),
                    Math.round(numbers.get(i * 4 + 3) * 255));
        }
        // Only opacity stops at exactly a colour stop's position change its alpha here, and other
        // stops keep 255; Lottie interpolates opacity between stops for each colour position.
        for (int j = points * 4; j + 1 < numbers.size(); j += 2) {
            for (int i = 0; i < points; i++) {
                if (positions[i] == numbers.get(j)) {
                    colors[i] = (Math.round(numbers.get(j + 1) * 255) << 24) | (colors[i] & 0xffffff);
                }
            }
        }
        return new ShapeData(positions, colors);
    }
}
