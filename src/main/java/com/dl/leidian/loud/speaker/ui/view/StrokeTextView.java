/*
 * Draws a TextView's text as outlined lettering. On each frame it hides the glyphs TextView would
 * paint, then redraws every laid-out line twice with two extra paints: a stroke pass first, then a
 * fill pass on top. Size, typeface, scale, letter spacing and fake bold are copied from getPaint
 * on every draw, so they follow the normal TextView setters. Stroke colour, stroke width, fill
 * colour and an optional horizontal gradient are held only on the extra paints and are changed
 * through the setters here. Every constructor calls initPaints, so both paints exist before any
 * draw.
 */
package com.dl.leidian.loud.speaker.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class StrokeTextView extends AppCompatTextView {

    /**
     * Created in initPaints, so both are null while the superclass constructor runs; the
     * overriding setters below check for that.
     */
    public Paint fillPaint, strokePaint;

    /**
     * Outline width in pixels, centred on the glyph edge; because the fill is drawn over the
     * stroke, a width of 4 leaves about 2 pixels of outline showing outside each glyph.
     */
    public float strokeWidth = 4;

    public StrokeTextView(Context context) {
        super(context);
        initPaints();
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Sets the default colours, a black outline and a white fill, which onDraw never changes
     * afterwards. The typeface and size set here are replaced from getPaint at each draw. Calling
     * this again replaces both paints and drops any colours set since.
     */
    public final void initPaints() {
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setTextAlign(Paint.Align.LEFT);
        strokePaint.setTypeface(getTypeface());
        strokePaint.setTextSize(getTextSize());

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setTextAlign(Paint.Align.LEFT);
        fillPaint.setTypeface(getTypeface());
        fillPaint.setTextSize(getTextSize());
    }

    /** Colours of a left-to-right gradient for the fill, or null for the plain fill colour. */
    public int[] gradientColors;

    /**
     * The shader is built in onDraw from the current width, so after a resize the gradient still
     * stretches across the whole view.
     */
    public void setGradientColor(int[] colors) {
        gradientColors = colors;
        invalidate();
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 同步Paint属性
        TextPaint originalPaint = getPaint();
        // Copying on every draw, rather than in the setters, lets changes made through TextView
        // itself (for example setTextSize with a unit) reach both paints.
        strokePaint.setTextSize(originalPaint.getTextSize());
        strokePaint.setTypeface(originalPaint.getTypeface());
        strokePaint.setTextScaleX(originalPaint.getTextScaleX());
        strokePaint.setLetterSpacing(originalPaint.getLetterSpacing());
        strokePaint.setFakeBoldText(originalPaint.isFakeBoldText());

        fillPaint.setTextSize(originalPaint.getTextSize());
        fillPaint.setTypeface(originalPaint.getTypeface());
        fillPaint.setTextScaleX(originalPaint.getTextScaleX());
        fillPaint.setLetterSpacing(originalPaint.getLetterSpacing());
        fillPaint.setFakeBoldText(originalPaint.isFakeBoldText());
        if (gradientColors != null) {
            // The gradient spans x from 0 to the view width, not the text width. Null positions
            // spread the colours evenly, so three colours sit at 0, width/2 and width, and CLAMP
            // holds the end colours beyond that range.
            fillPaint.setShader(new LinearGradient(0, 0, getWidth(), 0, gradientColors, null, Shader.TileMode.CLAMP));
        }

        // 暂时隐藏原始文本
        Shader originalShader = getPaint().getShader();
        // TextView resets the paint colour inside onDraw, so a transparent shader is swapped in only
        // around super.onDraw and restored straight after, so getPaint keeps its shader between draws.
        getPaint().setShader(new LinearGradient(0, 0, 1, 0, Color.TRANSPARENT, Color.TRANSPARENT, Shader.TileMode.CLAMP));
        // TextView still performs its own drawing steps here, but its glyphs come out invisible.
        super.onDraw(canvas);
        getPaint().setShader(originalShader);

        // 绘制描边
        Layout layout = getLayout();
        // The layout is null before the first layout pass, and then nothing extra is drawn.
        if (layout == null) return;

        for (int i = 0; i < layout.getLineCount(); i++) {
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            float lineLeft = layout.getLineLeft(i);
            int lineBaseline = layout.getLineBaseline(i);

            // Each line starts at its layout left edge, which already reflects centre or right
            // gravity; the paints use LEFT alignment so drawText does not shift the line again.
            float x = lineLeft + getTotalPaddingLeft();
            // Total padding includes compound drawables and the vertical gravity offset.
            float y = lineBaseline + getTotalPaddingTop();

            CharSequence text = getText().subSequence(lineStart, lineEnd);
            // The stroke is drawn before the fill; reversing the two calls would paint the outline
            // over the glyph interiors.
            canvas.drawText(text.toString(), x, y, strokePaint);
            canvas.drawText(text.toString(), x, y, fillPaint);
        }
    }

    /**
     * Does nothing, and requests no redraw, when called before initPaints.
     */
    public void setStrokeColor(int color) {
        if (strokePaint != null) {
            strokePaint.setColor(color);
            invalidate();
        }
    }

    /**
     * The field backs getStrokeWidth; the paint is updated directly when it already exists.
     */
    public void setStrokeWidth(float width) {
        strokeWidth = width;
        if (strokePaint != null) {
            strokePaint.setStrokeWidth(width);
        }
        invalidate();
    }

    @Override
    public void setTextColor(int color) {
        // super.setTextColor updates only getPaint, and onDraw never copies the colour across, so
        // fillPaint needs it as well. While a gradient is set, the shader overrides this colour.
        super.setTextColor(color);
        if (fillPaint != null) {
            fillPaint.setColor(color);
        }
    }

    /**
     * Changes only the fill pass and leaves TextView's own text colour unchanged.
     */
    public void setTextFillColor(int color) {
        if (fillPaint != null) {
            fillPaint.setColor(color);
            invalidate();
        }
    }

    @Override
    public void setTextSize(float size) {
        // super treats size as sp and scales it, while the paints get the raw number until onDraw
        // recopies it; with a scaled density of 3, setTextSize(20) gives getPaint 60 px but the
        // paints 20.
        super.setTextSize(size);
        if (strokePaint != null) strokePaint.setTextSize(size);
        if (fillPaint != null) fillPaint.setTextSize(size);
    }

    @Override
    public void setTypeface(Typeface typeface) {
        // onDraw copies the typeface again, so this only keeps the paints consistent between this
        // call and the next draw.
        super.setTypeface(typeface);
        if (strokePaint != null) strokePaint.setTypeface(typeface);
        if (fillPaint != null) fillPaint.setTypeface(typeface);
    }
}
