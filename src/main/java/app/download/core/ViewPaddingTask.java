/*
 * Runnable that grows a view's height and top padding by the difference between a new and an old
 * value, then reapplies the layout params.
 */
package app.download.core;

import android.view.View;
import android.view.ViewGroup;

public class ViewPaddingTask implements Runnable {
    public final ViewGroup.LayoutParams layoutParams;
    public final View view;
    public final int newHeight;
    public final Integer oldHeight;

    public ViewPaddingTask(ViewGroup.LayoutParams layoutParams, View childAt, int height, Integer verticalPadding) {
        this.layoutParams = layoutParams;
        this.view = childAt;
        this.newHeight = height;
        this.oldHeight = verticalPadding;
    }

    @Override
    public void run() {
        // Uses the view's measured height, so it must run after layout. For example, height 200
        // with new 80 and old 50 gives 230, and the top padding rises by 30. oldHeight is unboxed,
        // so it must be non-null.
        layoutParams.height = view.getHeight() + newHeight - oldHeight.intValue();
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + newHeight - oldHeight.intValue(), view.getPaddingRight(), view.getPaddingBottom());
        view.setLayoutParams(layoutParams);
    }
}
