/*
 * Draws a row of indicator dots from the DotConfig held in style. For each dot it sets the paint
 * colour, fills the shared bounds rectangle and then calls drawDot. Nothing is drawn for fewer
 * than two items. drawDot forwards to drawBackground, whose body here is empty.
 */
package app.download.core;

import android.graphics.Canvas;

public class DotIndicatorDrawer extends BaseDrawer {

    public DotIndicatorDrawer(DotConfig options) {
        super(options);
    }

    @Override
    public void draw(Canvas canvas) {
        DotConfig options = this.style;
        int itemCount = options.count;
        if (itemCount <= 1) {
            return;
        }
        if (options.normalSize == options.selectedSize && options.animationType != 0) {
            // All dots share one size: draw every dot, then the active dot on top of them.
            for (int position = 0; position < itemCount; position++) {
                paint.setColor(options.normalColor);
                float height = options.getHeight();
                float index = position;
                // The slot pitch is spacing plus maxSize. For example, spacing 4 and maxSize 10
                // put position 2 at left 28, which is then shifted right by maxSize minus minSize.
                float left = index * options.spacing + index * maxSize;
                float start = maxSize - minSize + left;
                this.bounds.set(start, 0f, minSize + start, height);
                drawDot(canvas, height, height);
            }
            paint.setColor(options.selectedColor);
            int type = options.animationType;
            if (type == 2) {
                int activeIndex = options.currentPosition;
                float spacing = options.spacing;
                float height = options.getHeight();
                float activePosition = activeIndex;
                // Slide mode places the active dot at (currentPosition + slideProgress) times the
                // pitch. With spacing 4, maxSize 10, position 1 and progress 0.5, that is 21.
                float left = (spacing + maxSize) * options.slideProgress + (activePosition * spacing + activePosition * maxSize);
                this.bounds.set(left, 0f, maxSize + left, height);
                drawDot(canvas, height, height);
            } else if (type == 3) {
                float height = options.getHeight();
                float progress = options.slideProgress;
                int activeIndex = options.currentPosition;
                // Worm mode: the right edge grows until progress reaches 0.5 and then holds at
                // wormLength. The left edge moves only after 0.5. With spacing 4 and normalSize
                // 10, wormLength is 14, and progress 0.25 spans offset-5 to offset+12.
                float wormLength = options.spacing + options.normalSize;
                float offset = LayoutUtils.computeOffset(options, maxSize, activeIndex);
                float left = Math.max((progress - 0.5f) * wormLength * 2.0f, 0f) + offset - options.normalSize / 2f;
                float end = Math.min(progress * wormLength * 2.0f, wormLength) + offset;
                float right = options.normalSize / 2f + end;
                this.bounds.set(left, 0f, right, height);
                drawDot(canvas, height, height);
            }
        } else {
            for (int position = 0; position < itemCount; position++) {
                int color = options.normalColor;
                float spacing = options.spacing;
                float height = options.getHeight();
                int activeIndex = options.currentPosition;
                float index = position;
                // Dots before the active one sit at index times (spacing + minSize). The active
                // dot is wider by maxSize minus minSize, and every later dot is shifted right by
                // that same extra width.
                if (position < activeIndex) {
                    paint.setColor(color);
                    float left = index * spacing + index * minSize;
                    this.bounds.set(left, 0f, minSize + left, height);
                } else if (position == activeIndex) {
                    paint.setColor(options.selectedColor);
                    float left = index * spacing + index * minSize;
                    this.bounds.set(left, 0f, maxSize - minSize + (left + minSize), height);
                } else {
                    paint.setColor(color);
                    float left = maxSize - minSize + (index * spacing + index * minSize);
                    this.bounds.set(left, 0f, minSize + left, height);
                }
                drawDot(canvas, height, height);
            }
        }
    }

    /**
     * The x and y arguments are not used; the dot's position comes from bounds, which the caller
     * set.
     */
    public void drawDot(Canvas canvas, float x, float y) {
        drawBackground(canvas);
    }

    public void drawBackground(Canvas canvas) {
    }
}
