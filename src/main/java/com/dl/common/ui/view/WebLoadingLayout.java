/*
 * FrameLayout that keeps the context it was built with; the one-argument constructor passes null
 * attributes.
 */
package com.dl.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WebLoadingLayout extends FrameLayout {

    public final Context context;

    public WebLoadingLayout(Context context) {
        this(context, null);
    }

    public WebLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }
}
