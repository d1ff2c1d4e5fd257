/*
 * Is a TextView that pulses its scale from 1.0 to 1.1 and back every second while it is attached
 * to a window, and can be paused at normal size. When a left compound drawable is set, onDraw
 * shifts the canvas so the icon, padding and text are centred as one block.
 */
package com.dl.leidian.loud.speaker.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ScaleTextView extends AppCompatTextView {
    /**
     * Stays null for views built with the three-argument constructor, which is why every use
     * checks for null.
     */
    public ValueAnimator scaleAnimator;

    public ScaleTextView(Context context) {
        super(context);
        initAnimator();
    }

    public ScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimator();
    }

    public ScaleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * ofFloat with three values runs up to 1.1 and back down within each 1000 ms cycle, and
     * INFINITE repeats it until cancelled or ended.
     */
    public final void initAnimator() {
        // 初始化缩放动画（1.0f -> 1.1f -> 1.0f）
        scaleAnimator = ValueAnimator.ofFloat(1f, 1.1f, 1f);
        scaleAnimator.setDuration(1000);
        scaleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // Every frame applies the same value to both axes, so the view scales uniformly about its
        // pivot.
        scaleAnimator.addUpdateListener(animation -> {
            float animatedValue = (float) animation.getAnimatedValue();
            setScaleX(animatedValue);
            setScaleY(animatedValue);
        });
    }

    // Stops the breathing animation at its rest size, or starts it again
    public void setPause(boolean pause) {
        if (scaleAnimator == null) {
            return;
        }
        // cancel stops the animator at its current frame, so the scale is reset to 1 by hand to
        // avoid a view frozen mid-pulse.
        if (pause) {
            scaleAnimator.cancel();
            setScaleX(1f);
            setScaleY(1f);
        } else if (!scaleAnimator.isRunning()) {
            scaleAnimator.start();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 视图显示时启动动画
        if (scaleAnimator != null && !scaleAnimator.isRunning()) {
            // The pulse starts automatically each time the view is attached to a window.
            scaleAnimator.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 视图移除时结束动画
        if (scaleAnimator != null && scaleAnimator.isRunning()) {
            // end jumps to the final value of 1, so the view is left at normal size after it is
            // detached.
            scaleAnimator.end();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 将文字与左侧图标整体水平居中
        Drawable[] drawables = getCompoundDrawables();
        // Index 0 of getCompoundDrawables is the left drawable; without one, the text draws with
        // no shift.
        if (drawables != null && drawables[0] != null) {
            float textWidth = getPaint().measureText(getText().toString());
            int drawablePadding = getCompoundDrawablePadding();
            int drawableWidth = drawables[0].getIntrinsicWidth();
            // Example: a 300 px view with 100 px of text, a 40 px icon and 10 px padding has a 150
            // px body and is shifted (300 - 150) / 2 = 75 px right.
            float bodyWidth = textWidth + drawableWidth + drawablePadding;
            canvas.translate((getWidth() - bodyWidth) / 2, 0);
        }
        // 正常绘制文字
        super.onDraw(canvas);
    }
}
