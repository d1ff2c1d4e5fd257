/*
 * Draws one horizontal dashed line across the full width at the view's vertical centre, using a
 * stroke paint that is configured once in the constructor.
 */
package com.dl.leidian.loud.speaker.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import app.download.core.StringHelper;

public class DashLineView extends View {
    public Paint linePaint;

    public DashLineView(Context context, AttributeSet attrs) {//加载布局时，会调用这个构造函数
        super(context, attrs);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);//空心
        linePaint.setColor(Color.parseColor(StringHelper.getString("TDQJMQAJYQ==")));
        // The 30 is raw pixels, not dp, so the line thickness does not scale with screen density.
        linePaint.setStrokeWidth(30);

        // Alternating lengths in pixels: a 20 px dash, then a 10 px gap, repeated from phase 0.
        float[] dashIntervals = new float[]{20, 10};
        PathEffect pathEffect = new DashPathEffect(dashIntervals, 0);//逐实虚线的间距
        linePaint.setPathEffect(pathEffect);//设置路径效果
    }

    @Override
    public void onDraw(Canvas canvas) {
        int mid = getHeight() / 2;//视图高度的一半
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);//使用软件绘制
        canvas.drawLine(0, mid, getWidth(), mid, linePaint);//画虚线
    }
}
