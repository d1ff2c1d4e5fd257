/*
 * Builds a single full-width Button, 48 dp tall, with id 2114387735, a flat GradientDrawable
 * background, a label taken from ResourcesUtils, and 16 sp text. Each createView call returns a
 * new view.
 */
package com.bytedance.sdk.openadsdk.res.layout.feedback;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bytedance.sdk.component.utils.ResourcesUtils;
import com.bytedance.sdk.openadsdk.core.appenv.ViewUtils;
import com.bytedance.sdk.openadsdk.res.layout.LayoutCreator;

import app.download.core.StringHelper;

public class FullScreenButtonLayout implements LayoutCreator {
    @Override
    public View createView(Context context) {
        Button button = new Button(context);
        button.setId(2114387735);
        // Plain ViewGroup.LayoutParams with -1 (MATCH_PARENT) width, so any parent type can adopt
        // it when the view is added.
        button.setLayoutParams(new ViewGroup.LayoutParams(-1,ViewUtils.dpToPx(context,48)));
        // A GradientDrawable with only a color set draws a filled rectangle with square corners.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor(StringHelper.getString("")));
        button.setBackground(gradientDrawable);
        // The label is resolved through ResourcesUtils with this context when the button is built.
        button.setText(ResourcesUtils.getString(context, StringHelper.getString("")));
        button.setTextColor(Color.parseColor(StringHelper.getString("")));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        return button;
    }
}
