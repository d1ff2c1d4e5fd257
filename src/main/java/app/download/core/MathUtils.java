package app.download.core;

import android.graphics.PointF;

import androidx.annotation.FloatRange;

import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.model.KeyPath;

import java.util.List;

/**
 * Math helper functions.
 */
public class MathUtils {

	/**
	     * 表达式
	     *   b = floorMod(a, c);
	     * 等价于
	     *   b = mod(a, c);
	     *   if (b < 0 && c > 0) b += c;
	     * @param x the dividend
	     * @param y the divisor
	     * @return x 与 y 取整后的向下取模结果
	     */
	public static int floorMod(float x, float y) {
		int intx = (int) x;
		int inty = (int) y;
		int mod = intx / inty;
		// if the signs are different and modulo not zero, floor
		if ((intx ^ inty) < 0 && mod * inty != intx) {
			mod--;
		}
		return intx - mod * inty;
	}

	public static PointF tmpPoint = new PointF();

	public static PointF addPoints(PointF p1, PointF p2) {
		return new PointF(p1.x + p2.x, p1.y + p2.y);
	}

	public static float clampFloat(float value, float min, float max) {
		return Math.max(min, Math.min(max, value));
	}

	public static int clampInt(int value, int min, int max) {
		return Math.max(min, Math.min(max, value));
	}

	public static boolean isInRange(float value, float min, float max) {
		return value >= min && value <= max;
	}

	public static double lerpDouble(double startValue, double endValue, @FloatRange(from = 0, to = 1) double progress) {
		return startValue + (progress * (endValue - startValue));
	}

	public static int lerpInt(int startValue, int endValue, @FloatRange(from = 0, to = 1) float progress) {
		return (int) (startValue + (progress * (endValue - startValue)));
	}

	public static float lerpFloat(float startValue, float endValue, @FloatRange(from = 0, to = 1) float progress) {
		return UiStringHelper.lerpValue(endValue, startValue, progress, startValue);
	}

	public static void collectMatching(KeyPath expectedMatch, int depth, List<KeyPath> result, KeyPath currentMatch, KeyPathElementContent property) {
		if (expectedMatch.fullyResolvesTo(property.getName(), depth)) {
			result.add(currentMatch.addKey(property.getName()).resolve(property));
		}
	}
}
