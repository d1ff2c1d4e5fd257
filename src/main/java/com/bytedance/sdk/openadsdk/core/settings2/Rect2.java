/*
 * Models an axis-aligned rectangle as a left/top origin plus width and height, all doubles. Its
 * JSON form is two two-element arrays, one for the origin and one for the size, read by fromJson
 * and written by toJson. union gives the bounding box of two rectangles, intersectionArea the
 * overlapping area, and contains a strict interior test for a point.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

import com.bytedance.sdk.component.utils.LogUtils;

public class Rect2 {
    public double left;
    public double top;
    public double width;
    public double height;

    public Rect2(double l, double t, double w, double h) {
        this.left = l;
        this.top = t;
        this.width = w;
        this.height = h;
    }

    public static Rect2 fromJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            JSONArray origin = jsonObject.optJSONArray(StringHelper.getString(""));
            JSONArray size = jsonObject.optJSONArray(StringHelper.getString(""));
            if (origin != null && origin.length() == 2 && size != null && size.length() == 2) {
                // Size values are read with optInt, so their fractions are truncated while the
                // origin keeps its fractions: origin [1.5, 2.5] and size [10.7, 5.2] give (1.5,
                // 2.5, 10, 5). An array of any other length yields null.
                return new Rect2(origin.optDouble(0), origin.optDouble(1), size.optInt(0), size.optInt(1));
            }
        }
        return null;
    }

    /**
     * JSONArray.put with a double throws for NaN or infinite values; that exception is caught and
     * logged, and null is returned.
     */
    public static JSONObject toJson(Rect2 rect2) {
        if (rect2 == null) {
            return null;
        }
        try {
            JSONObject rectJsonObj = new JSONObject();

            JSONArray origin = new JSONArray();
            origin.put(0, rect2.left);
            origin.put(1, rect2.top);
            rectJsonObj.put(StringHelper.getString(""), origin);

            JSONArray size = new JSONArray();
            size.put(0, rect2.width);
            size.put(1, rect2.height);
            rectJsonObj.put(StringHelper.getString(""), size);

            return rectJsonObj;
        } catch (Exception e) {
            LogUtils.logWithTag(StringHelper.getString(""), StringHelper.getString("") + e.getMessage());
        }
        return null;
    }

    /**
     * A null side returns the other argument itself, not a copy. Example: (0,0,10,10) and
     * (5,5,10,2) have right edges 10 and 15 and bottoms 10 and 7, giving (0,0,15,10).
     */
    public static Rect2 union(Rect2 a, Rect2 b) {
        if (a == null) {
            return b;
        }
        if (b == null) {
            return a;
        }

        double a_left = a.left;
        double a_top = a.top;
        double a_right = a_left + a.width;
        double a_bottom = a_top + a.height;

        double b_left = b.left;
        double b_top = b.top;
        double b_right = b_left + b.width;
        double b_bottom = b_top + b.height;

        double l = Math.min(a_left, b_left);
        double t = Math.min(a_top, b_top);
        double r = Math.max(a_right, b_right);
        double b0 = Math.max(a_bottom, b_bottom);

        return new Rect2(l, t, Math.abs(r - l), Math.abs(b0 - t));
    }

    /**
     * Takes the smaller right and bottom edges minus the larger left and top; (0,0,10,10) and
     * (5,5,10,10) give w 5 and h 5, so the area is 25.
     */
    public static double intersectionArea(Rect2 rect1, Rect2 rect2) {
        if (rect1 == null || rect2 == null) {
            return 0;
        }
        double rect1_left = rect1.left;
        double rect1_top = rect1.top;
        double rect1_right = rect1_left + rect1.width;
        double rect1_bottom = rect1_top + rect1.height;

        double rect2_left = rect2.left;
        double rect2_top = rect2.top;
        double rect2_right = rect2_left + rect2.width;
        double rect2_bottom = rect2_top + rect2.height;

        double l = Math.max(rect1_left, rect2_left);
        double t = Math.max(rect1_top, rect2_top);
        double w = Math.min(rect1_right, rect2_right) - l;
        double h = Math.min(rect1_bottom, rect2_bottom) - t;

        // The product is formed before the separation checks, which then return 0 whenever the
        // rectangles lie apart; touching edges count as apart, so (0,0,10,10) and (10,0,5,5) give
        // 0.
        double area = w * h;

        // no overlap
        if (rect1_top >= rect2_bottom)
            return 0;
        if (rect1_right <= rect2_left)
            return 0;
        if (rect1_bottom <= rect2_top)
            return 0;
        if (rect1_left >= rect2_right)
            return 0;

        return area;
    }

    /**
     * Strict comparisons exclude the border, and a zero or negative size contains nothing; for
     * (0,0,10,10), the point (5,5) is inside and (0,5) is not.
     */
    public boolean contains(double x, double y) {
        if (width <= 0 || height <= 0) return false;
        return x > left && x < left + width && y > top && y < top + height;
    }
}
