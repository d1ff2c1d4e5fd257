// Stand-in for the ad SDK's shape factory: a GradientDrawable of the given shape, fill colour, corner radii, gradient colours and stroke.
package com.bytedance.sdk.component.adexpress.image;

import android.graphics.drawable.GradientDrawable;

public class GradientShapes {
    public static GradientDrawable createShape(int shape, int color, int[] radii, int[] gradientColors, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        if (gradientColors != null && gradientColors.length > 1) {
            drawable.setColors(gradientColors);
        } else {
            drawable.setColor(color);
        }
        if (radii != null && radii.length == 1) {
            drawable.setCornerRadius(radii[0]);
        } else if (radii != null && radii.length == 4) {
            drawable.setCornerRadii(new float[]{radii[0], radii[0], radii[1], radii[1], radii[2], radii[2], radii[3], radii[3]});
        }
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }
}
