/*
 * Draws a page indicator of round dots: every dot in the normal color and size, then a highlight
 * for the current page in the selected color. Depending on the style's animation type and slide
 * progress, the highlight either slides as a circle toward the next dot or stretches as a rounded
 * bar. Nothing is drawn when the count is one or less.
 */
package app.download.core;

import android.graphics.Canvas;
import android.graphics.RectF;

public class DotIndicatorDrawer2 extends BaseDrawer {
    public RectF dotRect = new RectF();

    @Override
    public int computeMaxHeight() {
        // The height is maxSize truncated to an int, the same value that draw halves to center the
        // dots vertically.
        return (int) maxSize;
    }

    @Override
    public void draw(Canvas canvas) {
        if (style.count > 1) {
            float dotSize = this.style.normalSize;
            this.paint.setColor(this.style.normalColor);
            for (int i = 0; i < this.style.count; i++) {
                // Each dot's center x comes from LayoutUtils.computeOffset, which the highlight
                // also uses, so the two line up.
                float x = LayoutUtils.computeOffset(style, maxSize, i);
                float centerY = maxSize / 2.0f;
                float radius = dotSize / 2.0f; // radius = dotSize / 2
                canvas.drawCircle(x, centerY, radius, this.paint);
            }

            this.paint.setColor(this.style.selectedColor);
            int animationType = this.style.animationType;
            // Types 0 and 2 move a selected dot, type 3 stretches a rounded bar; others draw nothing more.
            if (animationType == 0 || animationType == 2) {
                int currentPosition = this.style.currentPosition;
                float currentOffset = LayoutUtils.computeOffset(style, maxSize, currentPosition);
                // Wraps with modulo, so on the last page the highlight slides back toward the
                // first dot; for example, count 4 and position 3 give next 0.
                int nextPosition = (currentPosition + 1) % this.style.count;
                float nextOffset = LayoutUtils.computeOffset(style, maxSize, nextPosition);
                // Linear interpolation: a progress of 0.5 places the circle halfway between the
                // current and next dot centers.
                float scrollOffset = (nextOffset - currentOffset) * this.style.slideProgress;
                float y = maxSize / 2.0f;
                float radius = this.style.selectedSize / 2.0f;
                canvas.drawCircle(currentOffset + scrollOffset, y, radius, this.paint);
                return;
            }
            if (animationType == 3) {
                float dotHeight = this.style.normalSize;
                float slideOffset = this.style.slideProgress;
                int currentPosition = this.style.currentPosition;
                float dotWidthWithSpacing = dotHeight + this.style.spacing;

                float currentOffset = LayoutUtils.computeOffset(style, maxSize, currentPosition);

                // The right edge reaches the next dot by half progress and the left edge follows
                // in the second half. With normalSize 10 and spacing 10 (a step of 20), progress
                // 0.25 gives the span offset-5 to offset+15, and progress 0.75 gives offset+5 to
                // offset+25.
                float left = currentOffset + Math.max(slideOffset * dotWidthWithSpacing * 2.0f - dotWidthWithSpacing, 0.0f) - this.style.normalSize / 2.0f;
                float right = currentOffset + Math.min(slideOffset * dotWidthWithSpacing * 2.0f, dotWidthWithSpacing) + this.style.normalSize / 2.0f;

                // The bar runs from 0 to normalSize vertically, unlike the circles, which are
                // centered on maxSize / 2.
                dotRect.set(left, 0.0f, right, dotHeight);
                canvas.drawRoundRect(dotRect, dotHeight, dotHeight, this.paint);
            }
        }
    }

    public DotIndicatorDrawer2(DotConfig dotConfig) {
        super(dotConfig);
    }
}
