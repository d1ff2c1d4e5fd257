package app.download.core;

import android.graphics.PointF;

/** One cubic segment of a shape path: two control points and the vertex it ends at. */
public class CurveData {
    public final PointF controlPoint1 = new PointF();
    public final PointF controlPoint2 = new PointF();
    public final PointF vertex = new PointF();
}
