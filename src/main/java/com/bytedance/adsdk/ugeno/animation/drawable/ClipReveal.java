/*
 * Hides part of the widget while a progress value read from the host is above zero, erasing pixels
 * with a CLEAR transfer mode. The first positive width and height are kept as the full size. The
 * configured mode chooses the edge the visible area grows from, or a circle growing from the
 * center. Nothing is erased while progress is zero or below.
 */
package com.bytedance.adsdk.ugeno.animation.drawable;

import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

import com.bytedance.adsdk.ugeno.view.BaseWidget;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class ClipReveal extends BaseEffect {

    public PorterDuffXfermode xfermode;

    public Paint paint;

    public Path circlePath;
    public Path firstPath;
    public Path secondPath;

    public float startProgress;

    public float fullWidth;
    public float fullHeight;
    public boolean widthPending = true;
    public boolean heightPending = true;

    public String mode;

    public ClipReveal(BaseWidget host, JSONObject jsonObject) {
        super(host, jsonObject);
        this.paint = new Paint();
        paint.setAntiAlias(true);
        // The hardware layer gives the CLEAR drawing in onDraw its own target, so the erased
        // pixels end up transparent.
        host.getView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
        this.xfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        this.circlePath = new Path();
        this.firstPath = new Path();
        this.secondPath = new Path();
    }

    @Override
    public List<PropertyValuesHolder> createAnimators() {
        // Animates from the configured start value, 0 when absent, up to 1 under the effect's type
        // name.
        PropertyValuesHolder holder = PropertyValuesHolder.ofFloat(getType(), startProgress, 1f);
        List<PropertyValuesHolder> holders = new ArrayList<>();
        holders.add(holder);
        return holders;
    }

    @Override
    public void onSizeChanged(int w, int h) {
        // Only the first positive size is kept, and zero sizes and later resizes are ignored, so
        // the reveal is always measured against the first recorded dimensions.
        if (w > 0 && widthPending) {
            fullWidth = w;
            widthPending = false;
        }
        if (h > 0 && heightPending) {
            fullHeight = h;
            heightPending = false;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        boolean bool = host.getStretch2() > 0;
        if (bool) {
            // Example: fullWidth 200 and progress 0.25 give n2 = 50. The first mode then clears x
            // 50 to 200, leaving a 50-pixel strip visible at the left that widens as progress
            // rises.
            int n2 = (int) (fullWidth * host.getStretch2());
            int n3 = (int) (fullHeight * host.getStretch2());
            paint.setXfermode(xfermode);
            if (mode.equals(StringHelper.getString(""))) {
                canvas.drawRect(n2, 0, fullWidth, fullHeight, paint);
            } else if (mode.equals(StringHelper.getString(""))) {
                canvas.drawRect(0, 0, fullWidth - n2, fullHeight, paint);
            } else if (mode.equals(StringHelper.getString(""))) {
                canvas.drawRect(0, n3, fullWidth, fullHeight, paint);
            } else if (mode.equals(StringHelper.getString(""))) {
                canvas.drawRect(0, 0, fullWidth, fullHeight - n3, paint);
            } else if (mode.equals(StringHelper.getString(""))) {
                circlePath.reset();
                firstPath.reset();
                secondPath.reset();
                // Each half of the view minus a centered circle of radius n2 is cleared, so only
                // that circle stays visible. At progress 0.25 and width 200 its radius is 50.
                circlePath.addCircle(fullWidth / 2, fullHeight / 2, n2, Path.Direction.CW);
                firstPath.addRect(fullWidth / 2, 0, fullWidth, fullHeight, Path.Direction.CW);
                firstPath.op(circlePath, Path.Op.DIFFERENCE);
                secondPath.addRect(0, 0, fullWidth / 2, fullHeight, Path.Direction.CW);
                secondPath.op(circlePath, Path.Op.DIFFERENCE);
                canvas.drawPath(firstPath, paint);
                canvas.drawPath(secondPath, paint);
            }
        }
    }

    @Override
    public void parseAttributes() {
        startProgress = (float) json.optDouble(StringHelper.getString(""), 0);
        mode = json.optString(StringHelper.getString(""), StringHelper.getString(""));
    }
}
