/*
 * Interpolates shape data between keyframes. Each frame is written into one reused ShapeData
 * output, sized from the first keyframe's start value.
 */
package app.download.core;

import java.util.List;

public class ShapeInterpolator extends SimpleKeyframeAnimation {

    /**
     * Every getValue call overwrites and returns this same object, so a caller that needs to keep
     * a frame must copy it.
     */
    public final ShapeData output;

    public ShapeInterpolator(List<Keyframe2<ShapeData>> keyframes) {
        super(keyframes);
        ShapeData shapeData = keyframes.get(0).startValue;
        // A null first start value gives zero-length output arrays.
        int numCurves = shapeData != null ? shapeData.intValues.length : 0;
        output = new ShapeData(new float[numCurves], new int[numCurves]);
    }

    @Override
    public Object getValue(Keyframe2 keyframe, float keyframeProgress) {
        ShapeData startValue = (ShapeData) keyframe.startValue;
        ShapeData endValue = (ShapeData) keyframe.endValue;
        // both keyframes must hold the same number of values
        if (startValue.intValues.length == endValue.intValues.length) {
            // No keyframe may hold more values than the first start value, because output's arrays
            // were sized from it.
            for (int i = 0; i < startValue.intValues.length; i++) {
                // Each float and int is moved from its start to its end value by keyframeProgress
                // through MathUtils.lerpFloat and SdkUtils.evaluateInt.
                output.floatValues[i] = MathUtils.lerpFloat(startValue.floatValues[i], endValue.floatValues[i], keyframeProgress);
                output.intValues[i] = SdkUtils.evaluateInt(keyframeProgress, startValue.intValues[i], endValue.intValues[i]);
            }
            return output;
        }
        // On mismatched lengths it throws IllegalArgumentException, with both lengths in the
        // message.
        StringBuilder builder = new StringBuilder();
        builder.append(StringHelper.getString(""));
        UiStringHelper.appendIntAndDecodedTail(builder, startValue.intValues.length, "");
        String message = UiStringHelper.appendIntAndDecodedBuild(builder, endValue.intValues.length, "");
        throw new IllegalArgumentException(message);
    }
}
