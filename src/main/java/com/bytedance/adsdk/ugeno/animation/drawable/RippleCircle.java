/*
 * Draws a filled circle at the widget center whose radius grows and whose opacity drops as the
 * host's ripple progress rises from 0 to 1. onSizeChanged sets the center, and parseAttributes
 * reads the color, falling back to a class default. Any failure while drawing is swallowed.
 */
package com.bytedance.adsdk.ugeno.animation.drawable;

import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.ViewGroup;

import com.bytedance.adsdk.ugeno.parse.GradientColorParser;
import com.bytedance.adsdk.ugeno.view.BaseWidget;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class RippleCircle extends BaseEffect {

    public static final int DEFAULT_COLOR = Color.parseColor(StringHelper.getString(""));

    public int color;
    public int centerX;
    public int centerY;
    public Paint paint;

    public RippleCircle(BaseWidget host, JSONObject jsonObject) {
        super(host, jsonObject);
        this.paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public List<PropertyValuesHolder> createAnimators() {
        PropertyValuesHolder holder = PropertyValuesHolder.ofFloat(getType(), 0, 1f);
        List<PropertyValuesHolder> holders = new ArrayList<>();
        holders.add(holder);
        return holders;
    }

    @Override
    public void onSizeChanged(int w, int h) {
        centerX = w / 2;
        centerY = h / 2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        try{
            float radiusProgress = host.getRipple2();
            if (!(radiusProgress > 0)) {
                return;
            }
            paint.setColor(color);
            // setColor also resets the alpha, so the fade has to be applied after it.
            paint.setAlpha((int) ((1 - radiusProgress) * 255));
            ViewGroup parent = (ViewGroup) host.getView().getParent();
            // The parent is set to clip its children on every draw. If the parent is not a
            // ViewGroup, the cast throws and the circle is skipped for that frame.
            parent.setClipChildren(true);
            // Example: a 200 by 100 view gives the center 100, 50. At progress 0.5 the radius is
            // 0.5 * 50 * 2 = 50 and the alpha is 127.
            canvas.drawCircle(centerX, centerY, radiusProgress * Math.min(centerX, centerY) * 2, paint);
        }catch (Throwable e){
            e.getMessage();
        }

    }

    @Override
    public void parseAttributes() {
        String rawColor = json.optString(StringHelper.getString(""));
        this.color = GradientColorParser.parseColor(rawColor,DEFAULT_COLOR);
    }
}
