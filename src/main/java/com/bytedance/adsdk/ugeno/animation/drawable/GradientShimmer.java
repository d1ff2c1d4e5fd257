/*
 * Reveals the widget from one edge as the host's progress value rises. The hidden part is erased
 * with a CLEAR transfer mode, and a transparent-to-white gradient is painted over the revealed
 * part so its leading edge looks lit. The direction comes from this class's own type field, which
 * parseAttributes sets during the base constructor. onSizeChanged stores the size and builds the
 * gradient for that direction, and onDraw shifts the gradient to the moving edge, so onSizeChanged
 * must run before the first draw. Any exception while drawing is logged, and the frame keeps
 * whatever was already drawn.
 */
package com.bytedance.adsdk.ugeno.animation.drawable;

import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.View;

import com.bytedance.adsdk.ugeno.animation.PropertyType;
import com.bytedance.adsdk.ugeno.view.BaseWidget;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class GradientShimmer extends BaseEffect {

    public View view;
    public Paint paint;
    public Paint maskPaint;
    public Matrix matrix;
    public PorterDuffXfermode xfermode;
    public LinearGradient gradient;
    /**
     * This field hides BaseEffect's type: getType still returns the base value, while the
     * direction checks read this one. It has no initializer, so the value assigned during the
     * super constructor is kept.
     */
    public String type;
    public float width;
    public float height;

    public GradientShimmer(BaseWidget host, JSONObject jsonObject) {
        super(host, jsonObject);
        this.view = host.getView();
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        this.xfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        this.maskPaint = new Paint();
        this.matrix = new Matrix();
    }

    @Override
    public List<PropertyValuesHolder> createAnimators() {
        // Returns two holders, both running from 0 to 1: one under a fixed name and one under the
        // RUB_IN property name.
        PropertyValuesHolder pvh1 = PropertyValuesHolder.ofFloat(StringHelper.getString(""), 0, 1f);
        PropertyValuesHolder pvh2 = PropertyValuesHolder.ofFloat(PropertyType.RUB_IN.getName(), 0, 1f);
        List<PropertyValuesHolder> holders = new ArrayList<>();
        holders.add(pvh1);
        holders.add(pvh2);
        return holders;
    }

    @Override
    public void onSizeChanged(int w, int h) {
        width = w;
        height = h;
        // an unknown direction keeps the previous gradient
        if (type.equals(StringHelper.getString(""))) {
            // The colors 0 and -1 are fully transparent and opaque white as ARGB ints, so each
            // gradient fades toward white along its direction.
            this.gradient = new LinearGradient(-width, 0, 0, height, 0, -1, Shader.TileMode.CLAMP);
        } else if (type.equals(StringHelper.getString(""))) {
            this.gradient = new LinearGradient(width, 0, 0, 0, 0, -1, Shader.TileMode.CLAMP);
        } else if (type.equals(StringHelper.getString(""))) {
            this.gradient = new LinearGradient(0, -height, 0, 0, 0, -1, Shader.TileMode.CLAMP);
        } else if (type.equals(StringHelper.getString(""))) {
            this.gradient = new LinearGradient(0, height, 0, 0, 0, -1, Shader.TileMode.CLAMP);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        try{
            boolean bool = host.getRubIn2() > 0;
            if (!bool) {
                return;
            }
            // Example: width 200 and progress 0.5 give n2 = 100. In the first direction, x 100 to
            // 200 is cleared, and the gradient, shifted to x 100, is painted over x 0 to 100.
            int n2 = (int) (width * host.getRubIn2());
            int n3 = (int) (height * host.getRubIn2());
            paint.setXfermode(xfermode);
            // Each branch uses the gradient that onSizeChanged built for the same type value, so a
            // type that matches no branch draws nothing. If no size was recorded yet, the null
            // gradient throws and the exception is logged.
            if (type.equals(StringHelper.getString(""))) {
                canvas.drawRect(n2, 0, width, height, paint);
                this.matrix.setTranslate(n2, height);
                gradient.setLocalMatrix(matrix);
                maskPaint.setShader(gradient);
                // Over the last tenth of progress the shimmer fades out. Progress 0.95 gives alpha
                // 255 - 242.25, truncated to 12, and progress 1 gives 0.
                if (host.getRubIn2() <= 1 && host.getRubIn2() > 0.9) {
                    maskPaint.setAlpha((int) (255 - (host.getRubIn2() * 255)));
                }
                canvas.drawRect(0, 0, n2, height, maskPaint);
            } else if (type.equals(StringHelper.getString(""))) {
                canvas.drawRect(0, 0, width - n2, height, paint);
                this.matrix.setTranslate(width - n2, 0);
                gradient.setLocalMatrix(matrix);
                maskPaint.setShader(gradient);
                if (host.getRubIn2() <= 1 && host.getRubIn2() > 0.9) {
                    maskPaint.setAlpha((int) (255 - (host.getRubIn2() * 255)));
                }
                canvas.drawRect(width, height, width - n2, 0, maskPaint);
            } else if (type.equals(StringHelper.getString(""))) {
                canvas.drawRect(0, n3, width, height, paint);
                this.matrix.setTranslate(0, n3);
                gradient.setLocalMatrix(matrix);
                maskPaint.setShader(gradient);
                if (host.getRubIn2() <= 1 && host.getRubIn2() > 0.9) {
                    maskPaint.setAlpha((int) (255 - (host.getRubIn2() * 255)));
                }
                canvas.drawRect(0, 0, width, n3, maskPaint);
            } else if (type.equals(StringHelper.getString(""))) {
                canvas.drawRect(0, 0, width, height - n3, paint);
                this.matrix.setTranslate(0, height - n3);
                gradient.setLocalMatrix(matrix);
                maskPaint.setShader(gradient);
                if (host.getRubIn2() <= 1 && host.getRubIn2() > 0.9) {
                    maskPaint.setAlpha((int) (255 - (host.getRubIn2() * 255)));
                }
                canvas.drawRect(width, height, 0, height - n3, maskPaint);
            }
        }catch (Throwable ex){
            LogUtils.log(StringHelper.getString(""),ex.getMessage());
        }

    }

    @Override
    public void parseAttributes() {
        this.type = this.json.optString(StringHelper.getString(""), StringHelper.getString(""));
    }
}
