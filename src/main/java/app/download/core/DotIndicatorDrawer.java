package app.download.core;

import android.graphics.Canvas;

public class DotIndicatorDrawer extends BaseIndicatorRenderer {

    public DotIndicatorDrawer(ItemLayout options) {
        super(options);
    }

    @Override
    public void draw(Canvas canvas) {
        ItemLayout options = this.style;
        int itemCount = options.count;
        if (itemCount <= 1) {
            return;
        }
        if (options.minSize == options.maxSize && options.type != 0) {
            // All dots share one size: draw every dot, then the active dot on top of them.
            for (int position = 0; position < itemCount; position++) {
                paint.setColor(options.color);
                float height = options.getSize();
                float index = position;
                float left = index * options.spacing + index * maxSize;
                float start = maxSize - normalSize + left;
                this.bounds.set(start, 0f, normalSize + start, height);
                drawDot(canvas, height, height);
            }
            paint.setColor(options.activeColor);
            int type = options.type;
            if (type == 2) {
                int activeIndex = options.activeIndex;
                float spacing = options.spacing;
                float height = options.getSize();
                float activePosition = activeIndex;
                float left = (spacing + maxSize) * options.slideProgress + (activePosition * spacing + activePosition * maxSize);
                this.bounds.set(left, 0f, maxSize + left, height);
                drawDot(canvas, height, height);
            } else if (type == 3) {
                float height = options.getSize();
                float progress = options.slideProgress;
                int activeIndex = options.activeIndex;
                float wormLength = options.spacing + options.minSize;
                float offset = LayoutUtils.computeOffset(options, maxSize, activeIndex);
                float left = Math.max((progress - 0.5f) * wormLength * 2.0f, 0f) + offset - options.minSize / 2f;
                float end = Math.min(progress * wormLength * 2.0f, wormLength) + offset;
                float right = options.minSize / 2f + end;
                this.bounds.set(left, 0f, right, height);
                drawDot(canvas, height, height);
            }
        } else {
            for (int position = 0; position < itemCount; position++) {
                int color = options.color;
                float spacing = options.spacing;
                float height = options.getSize();
                int activeIndex = options.activeIndex;
                float index = position;
                if (position < activeIndex) {
                    paint.setColor(color);
                    float left = index * spacing + index * normalSize;
                    this.bounds.set(left, 0f, normalSize + left, height);
                } else if (position == activeIndex) {
                    paint.setColor(options.activeColor);
                    float left = index * spacing + index * normalSize;
                    this.bounds.set(left, 0f, maxSize - normalSize + (left + normalSize), height);
                } else {
                    paint.setColor(color);
                    float left = maxSize - normalSize + (index * spacing + index * normalSize);
                    this.bounds.set(left, 0f, normalSize + left, height);
                }
                drawDot(canvas, height, height);
            }
        }
    }

    public void drawDot(Canvas canvas, float x, float y) {
        drawBackground(canvas);
    }

    public void drawBackground(Canvas canvas) {
    }
}
