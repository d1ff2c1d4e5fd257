/*
 * Three reusable PointF holders: two control points and a vertex for one curve segment.
 */
package app.download.core;

import android.graphics.PointF;

public class CurveData {
    public final PointF controlPoint1 = new PointF();
    public final PointF controlPoint2 = new PointF();
    public final PointF vertex = new PointF();
}
