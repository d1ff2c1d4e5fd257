/*
 * Describes one path: its start point, whether it is closed, and its list of curve segments.
 * toString reports only the segment count and the closed flag.
 */
package app.download.core;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class PathState {

    public boolean closed;
    public final List<CurveData> points;
    public android.graphics.PointF startPoint;

    public PathState() {
        this.points = new ArrayList<>();
    }

    public PathState(PointF startPoint, boolean closed, List<CurveData> points) {
        this.startPoint = startPoint;
        this.closed = closed;
        // The list is copied, so later changes to the caller's list do not reach this path.
        // Passing null throws.
        this.points = new ArrayList<>(points);
    }

    @Override
    public String toString() {
        return StringHelper.getString("") + points.size() + StringHelper.getString("") + closed + "}";
    }
}
