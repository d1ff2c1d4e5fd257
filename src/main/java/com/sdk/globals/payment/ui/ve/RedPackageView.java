package com.sdk.globals.payment.ui.ve;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The red-package (gift) entry on a page: shown or hidden when the page refreshes it.
 */
public class RedPackageView extends FrameLayout {

    public RedPackageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refresh(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }
}
