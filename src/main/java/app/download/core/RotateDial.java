/*
 * Draws and drives a rotary dial: an indicator drawable rotated to match progress across a
 * 240-degree sweep, and a ring of tick drawables coloured by how far progress reaches. layoutDial
 * has to run before drawing or touch handling, because dialBounds and indicatorBounds start as
 * empty Rects at the origin. updateProgressFromTouch moves progress by the signed angle between
 * the pivot direction and a touch, drawDial renders that progress, and refreshState swaps the
 * indicator state and asks the owning RotateView to redraw. progress and both Rects are mutable
 * fields shared across these calls.
 */
package app.download.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import com.dl.leidian.loud.R;
import com.dl.voice.control.ui.view.RotateView;

public class RotateDial implements AdMarker2 {

    public Drawable indicatorDrawable;

    public Rect dialBounds;

    public Rect indicatorBounds;

    public Drawable tickDrawable;

    /**
     * With 20 ticks, drawDial spaces them 240 / 19 ≈ 12.63 degrees apart.
     */
    public int tickCount = 20;

    public int margin;

    /**
     * startVector and endVector are reused for every touch's cross product instead of being
     * allocated each time.
     */
    public PointF startVector = new PointF();

    public PointF endVector = new PointF();

    public boolean dragging;

    /**
     * Together with pivotY, this is the reference point for touch angles; this class reads it but
     * never assigns it.
     */
    public float pivotX;

    public float pivotY;

    /**
     * updateProgressFromTouch clamps this to [0, maxProgress] before rounding it to a multiple of
     * step.
     */
    public int progress;

    public int maxProgress = 100;

    public int step = 1;

    public RotateDial(Context context, int margin, int skin) {
        this.margin = margin;
        this.indicatorBounds = new Rect();
        this.dialBounds = new Rect();
        // throw null raises NullPointerException, so the dial cannot be built while the shared
        // store is absent.
        if (SharedHolder.getInstance().store == null) {
            throw null;
        }
        int[] intArray = new int[]{
                R.drawable.rotate_indicator_on_01,
                R.drawable.rotate_indicator_off_01
        };
        // DISABLED is added before the empty state set, which matches any state; StateListDrawable
        // picks the first matching entry, so disabled shows the off image and everything else
        // shows the on image.
        StateListDrawable indicator = new StateListDrawable();
        Drawable drawable = AppCompatResources.getDrawable(context, intArray[1]);
        indicator.addState(StateSets.DISABLED_STATE, drawable);
        Drawable drawable2 = AppCompatResources.getDrawable(context, intArray[0]);
        indicator.addState(StateSets.EMPTY_STATE, drawable2);
        indicator.setState(StateSets.EMPTY_STATE);
        this.indicatorDrawable = indicator;
        // 两个分支使用相同的刻度资源
        if (skin == 0) {
            this.tickDrawable = StateDrawables.createStateDrawable(context, new int[]{R.drawable.app_oval,
                    R.drawable.app_oval,
                    R.drawable.app_oval});
        } else {
            this.tickDrawable = StateDrawables.createStateDrawable(context, new int[]{R.drawable.app_oval,
                    R.drawable.app_oval,
                    R.drawable.app_oval});
        }
    }

    /**
     * Returns true only when the stored progress actually changed.
     */
    public final boolean updateProgressFromTouch(float touchX, float touchY) {
        int oldProgress = this.progress;
        // 1. 计算触摸点相对于圆心的角度
        float centerX = dialBounds.centerX();  // 圆心X
        float centerY = dialBounds.centerY();  // 圆心Y

        // 触摸位置相对于圆心的坐标
        float vx = touchX - centerX;
        float vy = touchY - centerY;
        float pivotVx = pivotX - centerX;  // 参考方向(pivot点)的X坐标
        float pivotVy = pivotY - centerY;  // 参考方向(pivot点)的Y坐标

        float angle;
        // 计算向量长度
        float vLen = (float) Math.sqrt(vx * vx + vy * vy);
        float pivotLen = (float) Math.sqrt(pivotVx * pivotVx + pivotVy * pivotVy);
        float denominator = vLen * pivotLen;

        // A touch at the center, or a pivot at the center, has no direction; -180 turns into a
        // change of -maxProgress, so progress clamps to 0.
        if (denominator == 0) {
            angle = -180f;
        } else {
            // 2. 点乘获取夹角余弦值
            float dotProduct = vx * pivotVx + vy * pivotVy;
            // If float rounding pushes cosTheta just past ±1, acos returns NaN, the int cast below
            // yields 0, and progress stays where it is.
            float cosTheta = dotProduct / denominator;

            // 3. 弧度转角度
            angle = (float) Math.toDegrees((float) Math.acos(cosTheta));

            // 4. 计算叉乘判断方向
            // 将向量转换为PointF用于叉乘计算
            startVector.set(pivotVx, pivotVy);
            endVector.set(vx, vy);
            // Example in screen coordinates: pivot vector (100, 0) and touch (0, 100) give dot 0,
            // so 90°, and cross 100*100 - 0*0 = 10000 > 0 keeps it at +90, which with maxProgress
            // 100 adds 50.
            float crossProduct = startVector.x * endVector.y - startVector.y * endVector.x;

            // 5. 叉乘为负时角度取负
            if (crossProduct < 0) {
                angle = -angle;
            }
        }

        // 6. 将角度转换为进度变化值
        int progressChange = (int) (angle / 180f * maxProgress);

        // 7. 计算新进度并限制在有效范围内
        int newProgress = oldProgress + progressChange;
        // The change scales 180° to the full range and is truncated toward zero (1.7 becomes 1,
        // -1.7 becomes -1) before being added and clamped.
        newProgress = Math.min(Math.max(0, newProgress), maxProgress);

        // 8. 应用步长
        newProgress = Math.round((float) newProgress / step) * step;

        // Example of the step rounding above: with step 5, 47 / 5 = 9.4 rounds to 9, so 45; the
        // default step 1 changes nothing.
        if (newProgress == this.progress) {
            return false;
        }
        this.progress = newProgress;
        return true;
    }

    public void drawDial(Canvas canvas, boolean isSelect) {
        // 进度 -> 角度
        float progressAngle = progress * 360 * 2 / 3F / maxProgress;
        // 指针角度范围为 -120 到 120 度
        float indicatorAngle = progressAngle - 120F;
        // progress * 720 is computed in int, then divided: 50 of 100 gives 120, so the canvas
        // turns by 0; progress 0 gives -120 and 100 gives 120.
        canvas.save();
        canvas.rotate(indicatorAngle, dialBounds.centerX(), dialBounds.centerY());
        // 先旋转画布，再在0度位置绘制指示指针
        indicatorDrawable.setState(isSelect ? StateSets.ENABLED_STATE : StateSets.DISABLED_STATE);
        indicatorDrawable.setBounds(dialBounds);
        indicatorDrawable.draw(canvas);
        canvas.restore();
        float centerX = dialBounds.centerX();
        float centerY = dialBounds.centerY();

        // The first tick sits at 0 and the last at 240 before the -30 offset applied below.
        float angleStep = 240 / (tickCount - 1f);
        float selectedAngle = 240F * progress / maxProgress;
        // 245 lies beyond the last tick's nominal 240, so that tick still passes angle <=
        // selectedAngle even with float error in i * angleStep.
        if (progress >= 100) {
            selectedAngle = 240 + 5;
        }

        Paint paint2 = new Paint();
        int colorInt = Color.parseColor(StringHelper.getString(""));
        paint2.setColor(colorInt);
        for (int i = 0; i < tickCount; i++) {
            float angle = i * angleStep;
            canvas.save();
            // Each tick is drawn at indicatorBounds, left of the dial, so rotating by angle - 30
            // spreads the ticks from -30° to 210° around the dial center.
            canvas.rotate((angle - 360 * 30 / 360f), centerX, centerY);
            Drawable drawable;
            int color;
            // Reached ticks take the disabled state with a fixed colour when not selected, or the
            // selected state with select_circle_color when selected; the rest, and every tick when
            // progress is 0, use unselect_circle_color.
            if (!isSelect && angle <= selectedAngle && selectedAngle != 0) {
                tickDrawable.setState(StateSets.DISABLED_STATE);
                drawable = DrawableCompat.wrap(tickDrawable);
                int colorInt2 = -10786955;
                if (SharedHolder.getInstance() == null) {
                    throw null;
                }
                color = colorInt2;
            } else if (selectedAngle != 0 && !(angle > selectedAngle)) {
                tickDrawable.setState(StateSets.SELECTED_ENABLED);
                drawable = DrawableCompat.wrap(tickDrawable);
                if (SharedHolder.getInstance().store == null) {
                    throw null;
                }
                color = AppInitializer.Holder.INSTANCE.getContext().getResources().getColor(R.color.select_circle_color);
            } else {
                tickDrawable.setState(StateSets.ENABLED_STATE);
                drawable = DrawableCompat.wrap(tickDrawable);
                if (SharedHolder.getInstance().store == null) {
                    throw null;
                }
                color = AppInitializer.Holder.INSTANCE.getContext().getResources().getColor(R.color.unselect_circle_color);
            }
            DrawableCompat.setTintList(drawable, ColorStateList.valueOf(color));
            tickDrawable.setBounds(indicatorBounds);
            tickDrawable.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Example: parent 400x300, no padding, 20x20 tick, margin 8 give tick size 10, availableSize
     * min(364, 282) = 282, startX 59, startY 0, dial (59,18)-(341,300), and ticks at left 41, top
     * 154; centering uses the full parentWidth, not the padded width.
     */
    public void layoutDial(int parentWidth, int parentHeight, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        indicatorBounds.set(0, 0, tickDrawable.getIntrinsicWidth() / 2,
                tickDrawable.getIntrinsicHeight() / 2);
        int indicatorFullSize = indicatorBounds.width();
        int containerWidth = parentWidth - paddingLeft - paddingRight;
        int widthRemaining = containerWidth - (indicatorFullSize + margin) * 2;   // 扣除两侧刻度及间距
        int containerHeight = parentHeight - paddingTop - paddingBottom;
        int heightRemaining = containerHeight - (indicatorFullSize + margin);
        int availableSize = Math.min(widthRemaining, heightRemaining);

        // 居中放置的起始偏移（左边）
        int startX = parentWidth / 2 - availableSize / 2;

        // 垂直方向的起始偏移（上边）
        int startY = (containerHeight - (indicatorFullSize + margin) - availableSize) / 2 + paddingTop;

        // 设置 dialBounds 并垂直下移
        dialBounds.set(0, 0, availableSize, availableSize);
        dialBounds.offsetTo(startX, startY + indicatorFullSize + margin);

        // 设置 indicatorBounds 水平偏移，使 indicator 位于 dial 左侧
        indicatorBounds.offsetTo(dialBounds.left - margin - indicatorFullSize,
                dialBounds.centerY() - (indicatorBounds.height() / 2));
    }

    /**
     * A disabled container forces the disabled image whatever isEnabled says; drawDial overwrites
     * this state from its isSelect argument on the next draw.
     */
    public void refreshState(boolean isEnabled, RotateView containerRootView) {
        if (indicatorDrawable == null) {
            return;
        }
        if (!containerRootView.isEnabled()) {
            indicatorDrawable.setState(StateSets.DISABLED_STATE);
        } else {
            indicatorDrawable.setState(isEnabled ? StateSets.PRESSED_ENABLED : StateSets.EMPTY_STATE);
        }
        containerRootView.postInvalidate();
    }
}
