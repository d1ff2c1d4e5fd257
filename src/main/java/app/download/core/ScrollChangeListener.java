/*
 * Forwards every scroll change on the view it is registered with to
 * PayActivity2.handleScrollChange for the held activity, ignoring the view and offsets.
 */
package app.download.core;

import android.view.View;

import com.sdk.globals.payment.ui.PayActivity2;

public class ScrollChangeListener implements View.OnScrollChangeListener {
    public final PayActivity2 activity;
    public ScrollChangeListener(PayActivity2 activity) {
        this.activity = activity;
    }
    @Override
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        PayActivity2.handleScrollChange(activity);
    }
}
