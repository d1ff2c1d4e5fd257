/*
 * Image widget that takes a tint color from its attributes and rewrites its image source before
 * the base class applies attributes. setAttribute hands every key to the base class and also
 * captures a parsed color for one specific key. applyAttributes first rebuilds the source from the
 * subclass's decodeSource plus a fixed prefix, then runs the base logic, then tints the view and
 * scales it to fit.
 */
package com.bytedance.adsdk.ugeno.widget.tint;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.adsdk.ugeno.parse.GradientColorParser;
import com.bytedance.adsdk.ugeno.widget.image.BaseImageView;
import com.bytedance.adsdk.ugeno.widget.image.RoundImageView;

import app.download.core.StringHelper;

public abstract class ColorImageView extends BaseImageView {
    /**
     * Stays black unless the matching attribute is set, and is applied as a color filter on every
     * applyAttributes call.
     */
    public int tintColor = Color.BLACK;

    public ColorImageView(Context context) {
        super(context);
    }

    @Override
    public String getComponentName() {
        return StringHelper.getString("");
    }

    @Override
    public void setAttribute(String k, String v) {
        super.setAttribute(k, v);
        if (k.equals(StringHelper.getString(""))) {
            tintColor = GradientColorParser.parseColor(v);
        }
    }

    @Override
    public void applyAttributes() {
        // The source is rewritten before super.applyAttributes so the base call runs with the
        // prefixed value; the view cast below requires view to be a RoundImageView, otherwise a
        // ClassCastException is thrown.
        source = buildSource(source);
        super.applyAttributes();
        (((RoundImageView) view)).setColorFilter(this.tintColor);
        (((RoundImageView) view)).setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    // Resolves the source through the subclass and prepends a fixed prefix.
    private String buildSource(String assets) {
        String asset = decodeSource(assets);
        // A null or empty decode yields an empty source instead of a bare prefix.
        if (TextUtils.isEmpty(asset)) {
            return "";
        }
        return StringHelper.getString("").concat(String.valueOf(asset));
    }


    public abstract String decodeSource(String source);
}
