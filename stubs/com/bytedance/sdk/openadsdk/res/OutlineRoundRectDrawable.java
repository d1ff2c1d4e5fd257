// Stand-in for the ad SDK's code-drawn button face: the outline of a rounded square of the given size in px, in one colour.
package com.bytedance.sdk.openadsdk.res;

import android.graphics.Paint;

public class OutlineRoundRectDrawable extends RoundRectDrawable {
    public OutlineRoundRectDrawable(int size) {
        super(size);
        paint.setStyle(Paint.Style.STROKE);
    }
}
