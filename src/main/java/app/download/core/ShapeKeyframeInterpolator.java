/*
 * Interpolates between a keyframe's start and end shapes and turns the result into an Android
 * Path. Each getValue call rewrites the single shapeData and path owned by this instance, so the
 * returned Path is the same object every time and the next call overwrites it. Interpolation
 * covers only the shorter of the two point lists; the path is then built from the start point
 * through each curve segment.
 */
package app.download.core;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public class ShapeKeyframeInterpolator extends AnimationValue {
  /**
   * Reused across calls; its point list is grown or trimmed to match each keyframe.
   */
  public final PathState shapeData = new PathState();
  public final Path path = new Path();

  public ShapeKeyframeInterpolator(List keyframes) {
    super(keyframes);
  }

  @SuppressWarnings("SuspiciousNameCombination")
  @Override public Path getValue(Keyframe2 keyframe, float keyframeProgress) {
    PathState startShapeData = (PathState) keyframe.startValue;
    PathState endShapeData = (PathState) keyframe.endValue;

    if (shapeData.startPoint == null) {
      shapeData.startPoint = new PointF();
    }

    // The result is closed if either end shape is closed.
    shapeData.closed = startShapeData.closed || endShapeData.closed;

    if (startShapeData.points.size() != endShapeData.points.size()) {
      Logger6.info(StringHelper.getString("") + startShapeData.points.size() + StringHelper.getString("") + endShapeData.points.size());
    }
    // Only the common prefix of points is interpolated. For example, with 4 start points, 6 end
    // points and 5 cached, one CurveData is removed from the end, leaving 4.
    int points = Math.min(startShapeData.points.size(), endShapeData.points.size());
    if (shapeData.points.size() < points) {
      for (int i = shapeData.points.size(); i < points; i++) {
        shapeData.points.add(new CurveData());
      }
    } else if (shapeData.points.size() > points) {
      for (int i = shapeData.points.size() - 1; i >= points; i--) {
        shapeData.points.remove(shapeData.points.size() - 1);
      }
    }
    PointF startPoint = startShapeData.startPoint;
    PointF endPoint = endShapeData.startPoint;
    float initialPointX = MathUtils.lerpFloat(startPoint.x, endPoint.x, keyframeProgress);
    float initialPointY = MathUtils.lerpFloat(startPoint.y, endPoint.y, keyframeProgress);
    if (shapeData.startPoint == null) {
      shapeData.startPoint = new PointF();
    }
    shapeData.startPoint.set(initialPointX, initialPointY);

    // Each index is computed only from its own start and end points, so the backward order does
    // not change the result.
    for (int i = shapeData.points.size() - 1; i >= 0; i--) {
      CurveData startCurveData = startShapeData.points.get(i);
      CurveData endCurveData = endShapeData.points.get(i);

      PointF controlPoint1 = startCurveData.controlPoint1;
      PointF controlPoint2 = startCurveData.controlPoint2;
      PointF vertex = startCurveData.vertex;
      PointF endControlPoint1 = endCurveData.controlPoint1;
      PointF endControlPoint2 = endCurveData.controlPoint2;
      PointF endVertex = endCurveData.vertex;

      shapeData.points.get(i).controlPoint1.set(
          MathUtils.lerpFloat(controlPoint1.x, endControlPoint1.x, keyframeProgress),
          MathUtils.lerpFloat(controlPoint1.y, endControlPoint1.y, keyframeProgress));
      shapeData.points.get(i).controlPoint2.set(
          MathUtils.lerpFloat(controlPoint2.x, endControlPoint2.x, keyframeProgress),
          MathUtils.lerpFloat(controlPoint2.y, endControlPoint2.y, keyframeProgress));
      shapeData.points.get(i).vertex.set(
          MathUtils.lerpFloat(vertex.x, endVertex.x, keyframeProgress),
          MathUtils.lerpFloat(vertex.y, endVertex.y, keyframeProgress));
    }

    PathState shapeData = this.shapeData;
    Path path = this.path;
    path.reset();

    PointF moveTo = shapeData.startPoint;
    path.moveTo(moveTo.x, moveTo.y);
    // MathUtils.tmpPoint tracks the previous vertex, starting at the start point. The
    // line-or-curve check below compares against it, so it must be updated after every segment.
    MathUtils.tmpPoint.set(moveTo.x, moveTo.y);

    for (int i = 0; i < shapeData.points.size(); i++) {
      CurveData curveData = shapeData.points.get(i);
      PointF cp1 = curveData.controlPoint1;
      PointF cp2 = curveData.controlPoint2;
      PointF vertex = curveData.vertex;

      // A segment whose first control point sits on the previous vertex and whose second sits on
      // its own vertex is straight, so lineTo is used instead of cubicTo.
      if (cp1.equals(MathUtils.tmpPoint) && cp2.equals(vertex)) {
        path.lineTo(vertex.x, vertex.y);
      } else {
        path.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, vertex.x, vertex.y);
      }
      MathUtils.tmpPoint.set(vertex.x, vertex.y);
    }

    if (shapeData.closed) {
      path.close();
    }
    return path;
  }
}
