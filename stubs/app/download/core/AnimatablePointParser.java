// Stand-in for the animation library's position parser: position keyframes in pixels.
package app.download.core;

import android.graphics.PointF;

public final class AnimatablePointParser {
    public static KeyframesProvider<PointF, PointF> parse(JsonReader2 reader, LottieComposition composition) {
        return new PointKeyframeSource(JsonListParser.parseList(reader, composition, PathUtils.getDensity(), PointValueParser.INSTANCE));
    }
}
