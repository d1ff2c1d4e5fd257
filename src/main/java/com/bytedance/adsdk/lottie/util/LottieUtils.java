/*
 * Shared helpers for Lottie rendering: per-thread scratch PathMeasure, Path and float[4] objects
 * reused by matrix measurement and path trimming, plus density-based dimension parsing, hashing,
 * bitmap resizing, cubic segment building, traced layer saves, quiet closing, time comparison and
 * network error checks. For trimming, applyTrimPathKeyframes reads animated start and end
 * percentages and an offset in degrees from a TrimPathContent, turns them into fractions, and
 * applyTrimPath then cuts the caller's path in place using the thread-local scratch objects. Each
 * thread gets its own scratch objects, so trimming on different threads never shares state.
 */
package com.bytedance.adsdk.lottie.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;
import android.provider.Settings;
import android.text.TextUtils;

import com.bytedance.adsdk.lottie.LottieTrace;
import com.bytedance.adsdk.lottie.animation.content.TrimPathContent;
import com.bytedance.adsdk.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.bytedance.sdk.component.utils.Logger;

import java.io.Closeable;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

import app.download.core.StringHelper;

//作用：常用工具类
public final class LottieUtils {

    /**
     * Each rendering thread reuses one PathMeasure across trim calls instead of allocating a new
     * one; initialValue just delegates to createValue.
     */
    public static final ThreadLocal<PathMeasure> pathMeasureLocal = new ThreadLocal<PathMeasure>() {
        public PathMeasure createValue() {
            return new PathMeasure();
        }

        @Override
        public PathMeasure initialValue() {
            return createValue();
        }
    };
    public static final ThreadLocal<Path> pathLocal = new ThreadLocal<Path>() {
        public Path createValue() {
            return new Path();
        }

        @Override
        public Path initialValue() {
            return createValue();
        }
    };
    public static final ThreadLocal<Path> segmentPathLocal = new ThreadLocal<Path>() {
        public Path createValue() {
            return new Path();
        }

        @Override
        public Path initialValue() {
            return createValue();
        }
    };

    /**
     * Holds two points as x0,y0,x1,y1; getMatrixScale and isDegenerateMatrix overwrite all four
     * slots before each mapPoints, so earlier contents never matter.
     */
    public final static ThreadLocal<float[]> pointsLocal = new ThreadLocal<float[]>() {
        public float[] createValue() {
            return new float[4];
        }

        @Override
        public float[] initialValue() {
            return createValue();
        }
    };

    /**
     * The vector (SQRT2_OVER_2, SQRT2_OVER_2) has length 1, so its mapped length is the matrix's
     * scale for a unit length.
     */
    public static final float SQRT2_OVER_2 = (float) (Math.sqrt(2) / 2);

    //获取系统屏幕密度
    public static float getDisplayDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    //读取全局设置中的浮点值，默认1
    public static float getGlobalSettingFloat(Context context) {
        return Settings.Global.getFloat(context.getContentResolver(), StringHelper.getString(""), 1.0f);
    }

    //矩阵对单位长度的缩放
    public static float getMatrixScale(Matrix matrix) {
        // Maps the origin and the unit diagonal and measures the distance between them, which
        // cancels translation and rotation; for a uniform scale of 2 the points become (0,0) and
        // (1.414,1.414) and hypot returns 2.
        float[] points = pointsLocal.get();
        points[0] = 0;
        points[1] = 0;
        points[2] = SQRT2_OVER_2;
        points[3] = SQRT2_OVER_2;
        matrix.mapPoints(points);
        return (float) Math.hypot(points[2] - points[0], points[3] - points[1]);
    }

    //判断矩阵是否退化（不可逆）
    public static boolean isDegenerateMatrix(Matrix matrix) {
        //定义距离
        float standardSize = 37394.73f;
        // True when the two mapped points share an x or a y, meaning the matrix collapses that
        // axis, for example a scale of 0 in x.
        float[] points = pointsLocal.get();
        points[0] = 0;
        points[1] = 0;
        points[2] = standardSize;
        points[3] = 39575.234f;
        matrix.mapPoints(points);
        return points[0] == points[2] || points[1] == points[3];
    }

    //作用：将尺寸字符串解析成size
    public static float parseDimension(String packageName, String name, int defaultSize) {
        // A name containing the marker has its last character stripped and the rest read as an
        // integer percentage of defaultSize (50 of 200 gives 100); any other name is an integer
        // multiplied by density (10 at density 3 gives 30). A parse failure is logged and falls
        // through to the checks below.
        if (name != null) {
            try {
                if (name.contains(StringHelper.getString(""))) {
                    float precent = (float) Integer.parseInt(name.substring(0, name.length() - 1)) / 100f;
                    return precent * (float) defaultSize;
                }
                int val = Integer.parseInt(name);
                //屏幕密度*val
                float v = getDisplayDensity();
                return val * v;


            } catch (Throwable throwable) {
                Logger.printThrowable(throwable);

            }
        }
        // Reached when name is null or could not be parsed; these two package names get 0, every
        // other caller gets defaultSize without density scaling.
        if (TextUtils.equals(StringHelper.getString(""), packageName) || TextUtils.equals(StringHelper.getString(""), packageName)) {
            return 0f;
        }
        return defaultSize;
    }

    //对象的hashCode计算
    public static int computeHash(float hash1, float hash2, float hash3, float hash4) {
        // Starts at 17 and, for each nonzero argument in order, multiplies by 31 and the value,
        // then truncates to int; zeros are skipped, so (2,0,0,0) gives 31·17·2 = 1054 and
        // (0,0,0,0) gives 17.
        int result = 17;
        if (hash1 != 0) {
            result = (int) (31 * result * hash1);
        }
        if (hash2 != 0) {
            result = (int) (31 * result * hash2);
        }
        if (hash3 != 0) {
            result = (int) (31 * result * hash3);
        }
        if (hash4 != 0) {
            result = (int) (31 * result * hash4);
        }
        return result;
    }

    //重置图片参数
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        // A bitmap already at the target size comes back as the same instance; otherwise the input
        // is recycled after scaling, so callers must use only the returned bitmap.
        if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        }
        Bitmap reseizeBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        bitmap.recycle();
        return reseizeBitmap;
    }

    //创建三阶贝塞尔曲线
    public static Path createCubicPath(PointF point1, PointF point2, PointF point3, PointF point4) {
        Path path = new Path();
        path.moveTo(point1.x, point1.y);
        // point3 and point4 are control offsets relative to point1 and point2; when either is
        // null, or both have zero length, a straight line is drawn instead of a curve.
        if (point3 == null || point4 == null || (point3.length() == 0 && point4.length() == 0)) {
            path.lineTo(point2.x, point2.y);
        } else {
            path.cubicTo(point1.x + point3.x, point1.y + point3.y, point2.x + point4.x,
                    point2.y + point4.y, point2.x, point2.y);
        }
        return path;
    }

    public static void saveLayer(Canvas canvas, RectF bounds, Paint alphaPaint) {
        saveLayer(canvas, bounds, alphaPaint, Canvas.ALL_SAVE_FLAG);
    }

    public static void saveLayer(Canvas canvas, RectF bounds, Paint alphaPaint, int alpha) {
        // The trace section wraps only the saveLayer call, so the layer's cost shows up in traces.
        LottieTrace.beginSection(StringHelper.getString(""));
        canvas.saveLayer(bounds, alphaPaint);
        LottieTrace.endSection(StringHelper.getString(""));
    }

    /**
     * start, end and offset are fractions of the path length; inPath is replaced by the kept
     * segment, which may wrap across the path's end.
     */
    public static void applyTrimPath(Path inPath, float start, float end, float offset) {
        LottieTrace.beginSection(StringHelper.getString(""));

        PathMeasure pathMeasure = pathMeasureLocal.get();
        Path path = pathLocal.get();
        Path remainingPath = segmentPathLocal.get();

        // forceClosed is false, so length is that of the measure's current contour as drawn,
        // without a closing edge.
        pathMeasure.setPath(inPath, false);
        float length = pathMeasure.getLength();

        // The path is left untouched for a full range (end minus start within 0.01 of 1), for
        // start 1 with end 0, or when it is shorter than one unit.
        if (start == 1f && end == 0f || length < 1f || Math.abs(end - start - 1) < 0.01) {
            // 检测渲染范围
            LottieTrace.endSection(StringHelper.getString(""));
            return;
        }

        // Example with length 100, start 0.2, end 0.5 and offset 0.9: the bounds become 20 and 50,
        // shift to 110 and 140, and are wrapped back to 10 and 40 below.
        float start2 = start * length;
        float end2 = end * length;
        float newStart = Math.min(start2, end2);
        float newEnd = Math.max(start2, end2);

        float offsetValue = offset * length;
        newStart += offsetValue;
        newEnd += offsetValue;

        if (newStart >= length && newEnd >= length) {
            newStart = MiscUtils.floorMod(newStart, length);
            newEnd = MiscUtils.floorMod(newEnd, length);
        }

        // Negative offsets are wrapped into [0, length) one bound at a time; a wrapped start can
        // end up past the end, which is handled after the equality check.
        if (newStart < 0) {
            newStart = MiscUtils.floorMod(newStart, length);
        }
        if (newEnd < 0) {
            newEnd = MiscUtils.floorMod(newEnd, length);
        }

        // Equal bounds mean nothing is kept, so the caller's path is cleared.
        if (newStart == newEnd) {
            inPath.reset();
            LottieTrace.endSection(StringHelper.getString(""));
            return;
        }

        // Example with length 100, start 0.1, end 0.5 and offset -0.2: the bounds become -10 and
        // 30, the start wraps to 90 and is shifted back to -10, so 0..30 is taken here and 90..100
        // is appended below.
        if (newStart >= newEnd) {
            newStart -= length;
        }
        path.reset();
        pathMeasure.getSegment(newStart, newEnd, path, true);
        // An end past the length happens when only one bound overflowed (for example 90 and 120);
        // getSegment clamps the first piece to 90..100 and the piece from 0 to 20 is appended.
        if (newEnd > length) {
            remainingPath.reset();
            pathMeasure.getSegment(0, newEnd % length, remainingPath, true);
            path.addPath(remainingPath);
        } else if (newStart < 0) {
            remainingPath.reset();
            pathMeasure.getSegment(newStart + length, length, remainingPath, true);
            path.addPath(remainingPath);
        }
        // The result is copied into the caller's path so the scratch Path stays owned by this
        // thread for the next call.
        inPath.set(path);

        LottieTrace.endSection(StringHelper.getString(""));
    }

    /**
     * A null or hidden trim leaves the path unchanged; start and end are animated in percent and
     * the offset in degrees, so 360 degrees shifts by one full length, and all three animations
     * must be FloatKeyframeAnimation or the cast throws.
     */
    public static void applyTrimPathKeyframes(Path path, TrimPathContent animation) {
        if (animation == null || animation.isHidden()) {
            return;
        }
        applyTrimPath(
                path,
                ((FloatKeyframeAnimation) animation.getStart()).getFloatValue() / 100f,
                ((FloatKeyframeAnimation) animation.getEnd()).getFloatValue() / 100f,
                ((FloatKeyframeAnimation) animation.getOffset()).getFloatValue() / 360f
        );
    }

    /**
     * 关闭IO流
     *
     * @param closeable Closeable
     */
    public static void closeQuietly(Closeable closeable) {
        // Null is ignored and checked exceptions from close are swallowed, but RuntimeExceptions
        // still reach the caller.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * start 时间是否大于或者等于 end 时间
     */
    public static boolean isAfterOrEqual(int aHours, int am, int as, int bHours, int bm,
                                         int bs) {
        // Compares hours, then minutes, then seconds; equal times return true, and 10:30:00
        // against 10:29:59 is settled by the minutes as true.
        if (aHours < bHours) return false;
        if (aHours > bHours) return true;
        if (am < bm) return false;
        if (am > bm) return true;
        return as >= bs;
    }

    /**
     * Returns true if {@code throwable} was caused by a socket problem such as unplugging a network
     * cable or abandoning a wireless network.
     *
     * @param e Throwable
     * @return boolean
     */
    public static boolean isNetworkException(Throwable e) {
        // instanceof also matches subclasses, so ConnectException (a SocketException) and
        // SocketTimeoutException (an InterruptedIOException) both count.
        return e instanceof SocketException
                || e instanceof ClosedChannelException
                || e instanceof InterruptedIOException
                || e instanceof ProtocolException
                || e instanceof SSLException
                || e instanceof UnknownHostException
                || e instanceof UnknownServiceException;
    }

}
