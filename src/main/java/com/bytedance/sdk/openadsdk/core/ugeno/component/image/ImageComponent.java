/*
 * An image widget that records scale-type and crop attributes as template attributes arrive, then
 * loads ad material into an UpieImageView when rendered. applyAttribute first hands every
 * non-empty attribute to the base class, then matches the name against three expected names: two
 * of them feed parseScaleType and one sets enableCrop. render parses an ad model from dataContext.
 * Only if a model results does it start the image load, with options and a callback built from
 * that model, and apply the stored scale type. Attributes therefore have to be applied before
 * render for their scale type to take effect.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.image;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.adsdk.ugeno.parse.NumberParser;
import com.bytedance.adsdk.ugeno.view.BaseWidget;
import com.bytedance.sdk.openadsdk.core.AdJsonParser;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.upie.image.lottie.UpieImageView;
import com.bytedance.sdk.openadsdk.view.ViewMaterialUtils;

import app.download.core.StringHelper;

/**
 * 图片组件
 */
public class ImageComponent extends BaseWidget {

    /**
     * Defaults to FIT_XY and is replaced only when one of the two scale-type attribute names is
     * applied; render copies it onto the view.
     */
    public ImageView.ScaleType scaleType2 = ImageView.ScaleType.FIT_XY;

    /**
     * Set through NumberParser with a fallback of false, so a value it cannot parse leaves crop
     * disabled.
     */
    public boolean enableCrop;

    public ImageComponent(Context context) {
        super(context);
    }

    /**
     * str must be non-null, because its hashCode is taken first. Several names share a result:
     * indices 0 and 1 give FIT_XY, 3 and 4 FIT_CENTER, and 6 and 7 CENTER_CROP. A name that
     * matches nothing yields index -1 and falls through with the initial FIT_XY.
     */
    private ImageView.ScaleType parseScaleType(String str) {

        ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
        int index;
        // The hash only narrows the candidates, since different strings can share a hash code;
        // equals then confirms the exact name before an index is chosen.
        switch (str.hashCode()) {
            case -1364013995:
                index = str.equals(StringHelper.getString("")) ? 5 : -1;
                break;
            case -1274298614:
                index = str.equals(StringHelper.getString("")) ? 9 : -1;
                break;
            case -522179887:
                index = str.equals(StringHelper.getString("")) ? 2 : -1;
                break;
            case -340708175:
                index = str.equals(StringHelper.getString("")) ? 8 : -1;
                break;
            case 101393:
                index = str.equals(StringHelper.getString("")) ? 4 : -1;
                break;
            case 3062416:
                index = str.equals(StringHelper.getString("")) ? 7 : -1;
                break;
            case 3143043:
                index = str.equals(StringHelper.getString("")) ? 1 : -1;
                break;
            case 97441490:
                index = str.equals(StringHelper.getString("")) ? 0 : -1;
                break;
            case 520762310:
                index = str.equals(StringHelper.getString("")) ? 3 : -1;
                break;
            case 1161480325:
                index = str.equals(StringHelper.getString("")) ? 6 : -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
            case 1:
                scaleType = ImageView.ScaleType.FIT_XY;
                break;
            case 2:
                scaleType = ImageView.ScaleType.FIT_START;
                break;
            case 3:
            case 4:
                scaleType = ImageView.ScaleType.FIT_CENTER;
                break;
            case 5:
                scaleType = ImageView.ScaleType.CENTER;
                break;
            case 6:
            case 7:
                scaleType = ImageView.ScaleType.CENTER_CROP;
                break;
            case 8:
                scaleType = ImageView.ScaleType.CENTER_INSIDE;
                break;
            case 9:
                scaleType = ImageView.ScaleType.FIT_END;
                break;
            default:
                break;
        }
        return scaleType;
    }


    @Override
    public View createView() {
        return applyTransforms();
    }

    @Override
    public void applyAttribute(String name, String value) {
        // A null or empty name returns before the base class sees it, so such attributes are
        // dropped entirely.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        super.applyAttribute(name, value);
        int index = -1;
        int hashCode = name.hashCode();
        // Same hash-then-equals match as parseScaleType: indices 0 and 1 both route the value to
        // parseScaleType, index 2 parses it as a boolean, and any other name stays at -1 and
        // changes nothing here.
        if (hashCode != -1878130163) {
            if (hashCode != -1877911644) {
                if (hashCode == -372324943 && name.equals(StringHelper.getString(""))) {
                    index = 2;
                }
            } else if (name.equals(StringHelper.getString(""))) {
                index = 0;
            }
        } else if (name.equals(StringHelper.getString(""))) {
            index = 1;
        }
        switch (index) {
            case 0:
            case 1:
                scaleType2 = parseScaleType(value);
                break;
            case 2:
                enableCrop = NumberParser.parseBoolean(value, false);
                break;
        }
    }


    /**
     * The view built here is always an UpieImageView, which the casts in render rely on.
     */
    public UpieImageView applyTransforms() {
        UpieImageView imageView = new UpieImageView(context, null, null);
        return imageView;
    }



    @Override
    public void render() {
        // The base render runs first, so whatever it sets up on the view is in place before the
        // image load starts.
        super.render();
        // When parsing gives null, no image is loaded and scaleType2 is never applied to the view.
        AdModel adModel = AdJsonParser.parse(dataContext);
        //不为空时
        if (adModel != null) {
            ((UpieImageView) view).loadImage(ViewMaterialUtils.createVideoOptions(adModel,dataContext),ViewMaterialUtils.createLottieCallback(adModel));
            ((UpieImageView) view).setScaleType(scaleType2);
        }
    }
}
