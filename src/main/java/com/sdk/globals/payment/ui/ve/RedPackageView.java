/*
 * A FrameLayout whose refresh(true) shows it and whose refresh(false) makes it GONE, so it takes
 * no layout space.
 */
package com.sdk.globals.payment.ui.ve;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RedPackageView extends FrameLayout {

    public RedPackageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refresh(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }
}
