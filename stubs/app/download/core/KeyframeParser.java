// Stand-in for the animation library's keyframe parser: one keyframe object (start frame, start and end value,
// easing tangents, hold flag), or a bare value for a property that does not animate.
package app.download.core;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

public final class KeyframeParser {
    public static final JsonNames KEYFRAME_NAMES = JsonNames.of("t", "s", "e", "o", "i", "h");
    public static final JsonNames POINT_NAMES = JsonNames.of("x", "y");

    public static <T> Keyframe2<T> parse(JsonReader2 reader, LottieComposition composition, float scale,
                                         ScaledValueParser<T> valueParser, boolean animated) {
        if (!animated) {
            return new Keyframe2<>(valueParser.getEvaluation(reader, scale));
        }
        float startFrame = 0f;
        T startValue = null;
        T endValue = null;
        PointF outTangent = null;
        PointF inTangent = null;
        boolean hold = false;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(KEYFRAME_NAMES)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = valueParser.getEvaluation(reader, scale);
                    break;
                case 2:
                    endValue = valueParser.getEvaluation(reader, scale);
                    break;
                case 3:
                    outTangent = readPoint(reader);
                    break;
                case 4:
                    inTangent = readPoint(reader);
                    break;
                case 5:
                    hold = reader.nextInt() == 1;
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        Interpolator interpolator;
        if (hold) {
            endValue = startValue;
            interpolator = new LinearInterpolator();
        } else if (outTangent != null && inTangent != null) {
            interpolator = PathInterpolatorCompat.create(MathUtils.clampFloat(outTangent.x, 0f, 1f), outTangent.y,
                    MathUtils.clampFloat(inTangent.x, 0f, 1f), inTangent.y);
        } else {
            interpolator = new LinearInterpolator();
        }
        // The end frame repeats the start frame here; Lottie leaves it null until the keyframe
        // list parser fills it from the next keyframe's start frame.
        return new Keyframe2<>(startValue, endValue, interpolator, startFrame, startFrame);
    }

    public static PointF readPoint(JsonReader2 reader) {
        float x = 0f;
        float y = 0f;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(POINT_NAMES)) {
                case 0:
                    x = JsonValueReader.readNumber(reader);
                    break;
                case 1:
                    y = JsonValueReader.readNumber(reader);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new PointF(x, y);
    }
}
