/*
 * Base click listener that passes a click to onThrottledClick only when more than
 * minIntervalMillis have passed since the last accepted click.
 */
package app.download.core;

import android.view.View;

public abstract class ThrottledClickListener implements View.OnClickListener {
    public long lastClickTime = 0;
    public long minIntervalMillis = 1000; // 默认 1000ms

    public abstract void onThrottledClick(View v);

    @Override
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        // Because of Math.abs, a click also passes when the clock has gone back by more than the
        // interval. A click exactly 1000 ms after the last one is dropped.
        if (Math.abs(now - lastClickTime) > minIntervalMillis) {
            lastClickTime = now;
            onThrottledClick(v);
        }
    }
}
