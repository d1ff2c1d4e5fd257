/*
 * Sweeps a band of light slanted at 30 degrees across the widget, left to right as the host's
 * shine progress goes from 0 to 1, clipped to rounded corners. parseAttributes sets the band width
 * in pixels and either a multi-color gradient or a single color. onSizeChanged records the size
 * and the clip path, and onDraw rebuilds the band and its gradient each frame. Errors in sizing
 * and drawing are swallowed.
 */
package com.bytedance.adsdk.ugeno.animation.drawable;

import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.image.DisplayUtils;
import com.bytedance.adsdk.ugeno.parse.GradientColorParser;
import com.bytedance.adsdk.ugeno.parse.GradientColorParser.GradientInfo;
import com.bytedance.adsdk.ugeno.view.BaseWidget;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class SlantLight extends BaseEffect {

    /**
     * tan gives the horizontal shift of the band between its top and bottom edges, while cos and
     * sin give the direction of the gradient.
     */
    public static final float SLANT_ANGLE = (float) Math.toRadians(30);
    public static final float TAN_SLANT = (float) Math.tan(SLANT_ANGLE);
    public static final float COS_SLANT = (float) Math.cos(SLANT_ANGLE);
    public static final float SIN_SLANT = (float) Math.sin(SLANT_ANGLE);

    public Paint paint;

    public Path slantPath;
    public Path clipPath;

    public int width;
    public int height;

    public int startColor;
    public int endColor;
    public int slantWidth;
    public float gradientSpan;

    public float cornerRadius;

    public GradientInfo colorSpec;
    public boolean useColorSpec = true;

    public SlantLight(BaseWidget host, JSONObject jsonObject) {
        super(host, jsonObject);
        this.paint = new Paint();
        paint.setAntiAlias(true);
        clipPath = new Path();
        cornerRadius = host.getCornerRadius();
        slantPath = new Path();
    }

    @Override
    public List<PropertyValuesHolder> createAnimators() {
        PropertyValuesHolder valuesHolder = PropertyValuesHolder.ofFloat(getType(), 0, 1f);
        List<PropertyValuesHolder> holders = new ArrayList<>();
        holders.add(valuesHolder);
        return holders;
    }

    @Override
    public void onSizeChanged(int w, int h) {
        this.width = w;
        this.height = h;
        try {
            RectF rect = new RectF(0, 0, w, h);
            // The rounded rectangle uses the corner radius that the constructor read from the
            // host.
            clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        } catch (Throwable ignored) {
        }
    }

    /**
     * A new LinearGradient is created every frame because its endpoints follow the moving band.
     */
    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        try {
            boolean bool = host.getShine2() > 0;
            if (bool) {
                float startX = width * 1f;
                // Example: width 300, height 100 and a 30-pixel band give a travel of 300 + 0.577
                // * 300 = 473.2. At progress 0.5 the top edge starts at 236.6 and the bottom edge
                // at 236.6 - 57.7 = 178.9. At progress 1 the bottom edge starts at 415.5, past the
                // right edge.
                float i = startX + (TAN_SLANT * width);
                float currentX = i * host.getShine2();
                float n1 = currentX - (height * TAN_SLANT);
                slantPath.reset();
                slantPath.moveTo(currentX, 0);
                slantPath.lineTo(n1, height);
                slantPath.lineTo(n1 + slantWidth, height);
                slantPath.lineTo(currentX + slantWidth, 0);
                slantPath.close();

                // With a 30-pixel band the span is 30 * 0.866, about 26, so the gradient ends
                // about 22.5 to the right of and 13 below the band's top-left corner.
                float endX = gradientSpan * COS_SLANT + currentX;
                float endY = gradientSpan * SIN_SLANT;
                // Without a parsed color spec, the gradient runs startColor, endColor, startColor,
                // so the middle of the band uses endColor.
                LinearGradient gradient = useColorSpec && colorSpec != null ? new LinearGradient(currentX, 0, endX, endY, colorSpec.colors, null, Shader.TileMode.CLAMP) : new LinearGradient(currentX, 0, endX, endY, new int[]{startColor, endColor, startColor}, null, Shader.TileMode.CLAMP);
                paint.setShader(gradient);
                if (clipPath != null) {
                    canvas.clipPath(clipPath, Region.Op.INTERSECT);
                }
                canvas.drawPath(slantPath, paint);

            }
        } catch (Throwable ignored) {

        }
    }

    @Override
    public void parseAttributes() {
        // The band width defaults to 30 dp and is converted to pixels. This runs inside the base
        // constructor, so only host and json are set at this point.
        slantWidth = (int) DisplayUtils.dpToPx(host.getView().getContext(), (float) json.optInt(StringHelper.getString(""), 30));
        String colorStr = json.optString(StringHelper.getString(""), StringHelper.getString(""));
        if (TextUtils.isEmpty(colorStr)) {
            colorStr = StringHelper.getString("");
        }
        // A string with the gradient prefix is parsed as a color spec. Anything else is read as
        // one color, and startColor is derived from it with withAlpha and 32.
        if (colorStr.startsWith(StringHelper.getString(""))
        ) {
            this.colorSpec = GradientColorParser.parseGradient(colorStr);
        } else {
            this.endColor = GradientColorParser.parseColor(colorStr);
            this.startColor = GradientColorParser.withAlpha(endColor, 32);
            useColorSpec = false;
        }
        this.gradientSpan = slantWidth * COS_SLANT;
    }
}
