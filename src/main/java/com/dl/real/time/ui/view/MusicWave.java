/*
 * Draws a waveform of 8-bit samples as line segments across the full view, one segment for each
 * pair of neighbouring samples. onDraw turns waveData into x/y pairs in linePoints and strokes
 * them with the paint held by the WaveStyle config, optionally with a horizontal colour gradient.
 */
package com.dl.real.time.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import app.download.core.WaveStyle;

public class MusicWave extends View {

    public WaveStyle config;
    public Rect bounds = new Rect();
    /**
     * Floats per segment: start x, start y, end x and end y, the layout that Canvas.drawLines
     * reads.
     */
    public int pointStride = 4;

    public byte[] waveData = null;
    public float[] linePoints;

    public MusicWave(Context context) {
        super(context);
        config = new WaveStyle(context, null);
    }

    public MusicWave(Context context, AttributeSet attrs) {
        super(context, attrs);
        config = new WaveStyle(context, attrs);
    }

    public MusicWave(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        config = new WaveStyle(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (waveData != null) {
            // The buffer is reallocated only when it is too small; otherwise it is reused between
            // frames.
            if (linePoints == null || linePoints.length < waveData.length * pointStride) {
                linePoints = new float[waveData.length * pointStride];
            }

            bounds.set(0,0,this.getWidth(), this.getHeight());

            for (int i = 0; i < waveData.length - 1; i++) {
                // Integer division spreads the samples from edge to edge: a width of 300 with 301
                // samples puts sample i at x = i.
                linePoints[pointStride * i] = (bounds.width() * i / (waveData.length - 1));
                // Adding 128 and casting back to byte turns an unsigned sample into a signed
                // offset from the centre line. With height 200, a stored byte of -1 becomes 127
                // and y = 100 + 127*100/128 = 199, while a stored 0 becomes -128 and y = 0.
                linePoints[pointStride * i + 1] = ((bounds.height() / 2) + (byte) (waveData[i] + 128) * (bounds.height() / 2) / 128);
                linePoints[pointStride * i + 2] = (bounds.width() * (i + 1) / (waveData.length - 1));
                linePoints[pointStride * i + 3] = ((bounds.height() / 2) + (byte) (waveData[i + 1] + 128) * (bounds.height() / 2) / 128);
            }
            if (config.colorGradient) {
                config.resetPaint();
                LinearGradient linearGradient = new LinearGradient(0, 0, getWidth(), 0,
                        config.startColor,
                        config.endColor, Shader.TileMode.MIRROR);
                config.paint.setShader(linearGradient);
                // Requests another frame, so the view keeps redrawing while the gradient is on.
                invalidate();
            } else {
                config.resetPaint();
            }
            canvas.drawLines(linePoints, config.paint);
        }
    }

    public WaveStyle getConfig(){
        return this.config;
    }

}
