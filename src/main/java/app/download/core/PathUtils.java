/*
 * Static helpers for drawing and I/O: trimming a path to a fraction of its length, building line
 * or cubic paths, caching screen density, measuring a matrix's scale, hashing four floats,
 * classifying network exceptions, scaling bitmaps and saving canvas layers. trimPath reuses the
 * static PathMeasure and scratch paths, and getMatrixScale reuses the static point buffer, so each
 * call overwrites what the previous call left there.
 */
package app.download.core;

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

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

public final class PathUtils {

    public static final PathMeasure pathMeasure = new PathMeasure();
    public static final Path segmentPath = new Path();
    public static final Path tmpSegment = new Path();
    public static final float[] pointBuffer = new float[4];
    /**
     * A vector of (√2/2, √2/2) has length 1, so its length after mapping gives the matrix's scale
     * along the diagonal.
     */
    public static final float SQRT2_HALF = (float) (Math.sqrt(2) / 2);
    /**
     * -1 marks "not yet read"; getDensity fills it on first use.
     */
    public static float density = -1f;

    /**
     * Converts percentages to fractions and the offset from degrees to turns, so start 25 becomes
     * 0.25 and an offset of 90 becomes 0.25. A null or hidden trim leaves the path untouched.
     */
    public static void applyTrim(Path path, @Nullable TrimPath trimPath) {
        if (trimPath == null || trimPath.hidden) {
            return;
        }
        float start = ((FloatValue) trimPath.start).getValue() / 100f;
        float end = ((FloatValue) trimPath.end).getValue() / 100f;
        float offset = ((FloatValue) trimPath.offset).getValue() / 360f;
        PathUtils.trimPath(path, start, end, offset);
    }

    public static void trimPath(Path path, float start, float end, float offset) {
        TraceUtil.beginSection(StringHelper.getString(""));
        PathUtils.pathMeasure.setPath(path, false);
        float length = PathUtils.pathMeasure.getLength();
        // A start of 1 with an end of 0, a path shorter than one unit, or a span within 0.01 of
        // the full length all leave the path unchanged.
        if (start == 1.0f && end == 0f) {
            TraceUtil.endSection(StringHelper.getString(""));
            return;
        }
        if (length < 1f || Math.abs(end - start - 1) < .01) {
            TraceUtil.endSection(StringHelper.getString(""));
            return;
        }
        // Example: length 100, start 0.2, end 0.6 and offset 0.5 give 20 and 60, then 70 and 110
        // after the offset. The segment 70 to 110 is clipped at 100, and the branch below adds the
        // wrapped part from 0 to 10.
        float absoluteStart = start * length;
        float absoluteEnd = end * length;
        float minValue = Math.min(absoluteStart, absoluteEnd);
        float maxValue = Math.max(absoluteStart, absoluteEnd);
        float offsetValue = offset * length;
        minValue += offsetValue;
        maxValue += offsetValue;

        // Wraps only when both ends have passed the end, so a span that crosses the end stays as
        // one range, as in the example above.
        if (minValue >= length && maxValue >= length) {
            minValue = MathUtils.floorMod(minValue, length);
            maxValue = MathUtils.floorMod(maxValue, length);
        }

        if (minValue < 0) {
            minValue = MathUtils.floorMod(minValue, length);
        }
        if (maxValue < 0) {
            maxValue = MathUtils.floorMod(maxValue, length);
        }

        // Equal ends mean nothing is left to show, so the path is cleared instead of trimmed.
        if (minValue == maxValue) {
            path.reset();
            TraceUtil.endSection(StringHelper.getString(""));
            return;
        }
        // If the trim path has rotated around the path, we need to shift it by the length.
        if (minValue >= maxValue) {
            // Example: min 80 and max 30 on length 100 become -20 to 30. The first segment then
            // covers 0 to 30, and the minValue < 0 branch adds 80 to 100.
            minValue -= length;
        }
        PathUtils.segmentPath.reset();
        pathMeasure.getSegment(minValue, maxValue, PathUtils.segmentPath, true);

        if (maxValue > length) {
            PathUtils.tmpSegment.reset();
            pathMeasure.getSegment(0, maxValue % length, PathUtils.tmpSegment, true);
            PathUtils.segmentPath.addPath(PathUtils.tmpSegment);
        } else if (minValue < 0) {
            PathUtils.tmpSegment.reset();
            pathMeasure.getSegment(minValue + length, length, PathUtils.tmpSegment, true);
            PathUtils.segmentPath.addPath(PathUtils.tmpSegment);
        }
        // The caller's path is replaced in place by the trimmed segments.
        path.set(PathUtils.segmentPath);
        TraceUtil.endSection(StringHelper.getString(""));
    }

    /**
     * A null argument is ignored. Checked exceptions from close are swallowed, but runtime
     * exceptions still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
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
     * Control points are offsets from their endpoints, not absolute positions. When either one is
     * null, or both have zero length, a straight line is used instead.
     */
    public static Path buildCurvePath(PointF curveStart, PointF curveEnd, PointF controlPoint1, PointF controlPoint2) {
        Path path = new Path();
        path.moveTo(curveStart.x, curveStart.y);

        if (controlPoint1 != null && controlPoint2 != null && (controlPoint1.length() != 0 || controlPoint2.length() != 0)) {
            path.cubicTo(curveStart.x + controlPoint1.x, curveStart.y + controlPoint1.y, curveEnd.x + controlPoint2.x,
                    curveEnd.y
                            + controlPoint2.y, curveEnd.x, curveEnd.y);
        } else {
            path.lineTo(curveEnd.x, curveEnd.y);
        }
        return path;
    }

    /**
     * Reads the system display metrics once and then returns the cached value.
     */
    public static float getDensity() {
        if (PathUtils.density == -1f) {
            PathUtils.density = Resources.getSystem().getDisplayMetrics().density;
        }
        return PathUtils.density;
    }

    public static float getAnimatorScale(Context context) {
        // Falls back to 1 when the global setting is absent.
        return Settings.Global.getFloat(context.getContentResolver(), StringHelper.getString(""), 1f);
    }

    /**
     * The origin is mapped too and subtracted, so translation cancels out; a uniform scale of 2
     * returns 2.
     */
    public static float getMatrixScale(Matrix matrix) {
        PathUtils.pointBuffer[0] = 0;
        PathUtils.pointBuffer[1] = 0;
        PathUtils.pointBuffer[2] = PathUtils.SQRT2_HALF;
        PathUtils.pointBuffer[3] = PathUtils.SQRT2_HALF;
        matrix.mapPoints(PathUtils.pointBuffer);
        float dx = PathUtils.pointBuffer[2] - PathUtils.pointBuffer[0];
        float dy = PathUtils.pointBuffer[3] - PathUtils.pointBuffer[1];
        return (float) Math.hypot(dx, dy);
    }

    // Zero values are skipped so they do not collapse the hash.
    public static int hashFloats(float first, float second, float third, float fourth) {
        int result;
        if (first != 0) {
            // Each step truncates to int. (1, 2, 0, 0) gives 527 and then 527×31×2 = 32674; all
            // zeros give 17.
            result = (int) (527 * first);
        } else {
            result = 17;
        }
        if (second != 0) {
            result = (int) (result * 31 * second);
        }
        if (third != 0) {
            result = (int) (result * 31 * third);
        }
        return fourth != 0 ? (int) (result * 31 * fourth) : result;
    }

    /**
     * instanceof also matches subclasses, and a null argument returns false.
     */
    public static boolean isTransientNetworkError(Throwable th) {
        boolean isSocketException = th instanceof SocketException;
        boolean isClosedChannelException = th instanceof ClosedChannelException;
        boolean isInterruptedIOException = th instanceof InterruptedIOException;
        boolean isProtocolException = th instanceof ProtocolException;
        boolean isSSLException = th instanceof SSLException;
        boolean isUnknownHostException = th instanceof UnknownHostException;
        boolean isUnknownServiceException = th instanceof UnknownServiceException;

        return isSocketException || isClosedChannelException || isInterruptedIOException || isProtocolException
                || isSSLException || isUnknownHostException || isUnknownServiceException;
    }

    /**
     * On a size change the input bitmap is recycled, so the caller must use only the returned
     * bitmap afterwards.
     */
    public static Bitmap scaleBitmapTo(Bitmap bm, int width, int height) {
        if (bm.getWidth() == width && bm.getHeight() == height) {
            return bm;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bm, width, height, true);
        bm.recycle();
        return scaled;
    }

    /**
     * flags is not used, and the save count from saveLayer is not returned, so the caller has to
     * balance the save on its own.
     */
    public static void saveLayerSafe(Canvas canvas, RectF bounds, Paint paint, int flags) {
        TraceUtil.beginSection(StringHelper.getString(""));
        canvas.saveLayer(bounds, paint);
        TraceUtil.endSection(StringHelper.getString(""));
    }
}
