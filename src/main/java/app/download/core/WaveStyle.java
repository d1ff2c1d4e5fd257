/*
 * Reads MusicWave attributes from the theme and prepares a Paint for drawing the wave: thickness
 * (default 1.0), wave color, a gradient flag and start and end colors. The paint is filled,
 * anti-aliased and fully opaque. resetPaint rebuilds that paint from the current fields.
 */
package app.download.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.dl.leidian.loud.R;

public class WaveStyle {
    public float waveThickness;
    public int waveColor;
    public int startColor;
    public int endColor;
    /**
     * Boxed Boolean defaulting to false; it stays false when no attributes are given.
     */
    public Boolean colorGradient = false;
    public Paint paint = new Paint();

    public WaveStyle(Context context, AttributeSet attrs) {
        TypedArray typedArray;
        typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.MusicWave,
                0,
                0);

        // With null attrs every numeric field stays 0 and the Paint keeps its defaults, so
        // thickness 0 and color 0 apply until resetPaint.
        if (attrs != null) {
            //wave options
            waveThickness = typedArray.getFloat(R.styleable.MusicWave_waveThickness, 1.0f);
            waveColor = typedArray.getColor(R.styleable.MusicWave_waveColor, Color.parseColor(StringHelper.getString("")));

            //colors for gradient
            colorGradient = typedArray.getBoolean(R.styleable.MusicWave_colorGradient, false);
            startColor = typedArray.getColor(R.styleable.MusicWave_startColor, Color.parseColor(StringHelper.getString("")));
            endColor = typedArray.getColor(R.styleable.MusicWave_endColor, Color.parseColor(StringHelper.getString("")));

            typedArray.recycle();
            paint.setStrokeWidth(waveThickness);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(waveColor);
            // Forces full opacity after setColor, so a wave color of 0x80FF0000 is drawn as
            // 0xFFFF0000.
            paint.setAlpha(255);
        }
    }

    /**
     * Replaces paint with a new object, so later edits to waveThickness or waveColor take effect.
     * Callers still holding the previous Paint keep the old settings.
     */
    public Paint resetPaint() {
        paint = new Paint();

        paint.setStrokeWidth(waveThickness);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(waveColor);
        paint.setAlpha(255);

        return paint;
    }
}
