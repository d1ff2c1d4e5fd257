/*
 * Draws a short string centred in a square view. onMeasure sizes the square from the font height
 * at textSize plus verticalPadding, and onDraw shrinks the text to 72% when it has more than one
 * character.
 */
package com.dl.voice.control.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.download.core.StringHelper;

public class AppWallCountView extends View {

    public Paint paint;
    public float textSize = 16;
    public float verticalPadding = 6;
    public String text = StringHelper.getString("WA==");

    public AppWallCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
    }
    /**
     * Shifts a vertical centre to a text baseline: with top -20, bottom 5, descent 4 and centre
     * 50, the result is 50 - 4 + 12.5 = 58.5.
     */
    public static float getCenteredBaseline(Paint paint, float centerY){
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float baseLine = centerY- fontMetrics.descent;
        baseLine += (fontMetrics.bottom - fontMetrics.top)/2;
        return baseLine;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (text != null && text.length() > 1) {
            // Text with more than one character uses the smaller size so it fits inside the
            // square.
            paint.setTextSize(textSize * 0.72f);
            canvas.drawText(text, getWidth() / 2f, getCenteredBaseline(paint, getHeight() / 2f) - 0.5f, paint);
        } else {
            paint.setTextSize(textSize);
            // A single character is nudged by fixed pixel offsets, half a pixel left and two
            // pixels up.
            canvas.drawText(text, getWidth() / 2f - 0.5f, getCenteredBaseline(paint, getHeight() / 2f) - 2, paint);
        }
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // With descent 4 and ascent -15, this gives 19 + 6 = 25 pixels.
        int minHeight = (int) ((int) Math.ceil(fontMetrics.descent - fontMetrics.ascent) + verticalPadding);

        final int height = MeasureSpec.makeMeasureSpec(minHeight, MeasureSpec.EXACTLY);
        // The height spec is used for both axes, so the parent's width spec is ignored and the
        // view is always square.
        super.onMeasure(height, height);
    }
}
