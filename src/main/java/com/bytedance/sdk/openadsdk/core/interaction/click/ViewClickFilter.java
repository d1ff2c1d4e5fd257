/*
 * Decides whether a touched ad view may count as a click. handle returns 1 when isViewAllowed
 * rejects the stored view and 0 otherwise. isViewAllowed checks a tag on the view first. Without
 * that tag, it checks whether the view's id is in the click info's interactive id list, then
 * combines that with the ad's click flag or click mode and the direct-click state. isTouchInside
 * walks a view tree and tests a screen point against the first interactive child it meets.
 */
package com.bytedance.sdk.openadsdk.core.interaction.click;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.AdSettings;

import java.util.List;
import java.util.Map;

import app.download.core.StringHelper;

public class ViewClickFilter extends ClickFilterBase {

    public ViewClickFilter() {
    }

    public ViewClickFilter(AdModel adModel, Context context) {
        this.ad = adModel;
        this.context = context;
    }


    @Override
    public int handle(final Map<String, Object> map, EventCallback eventCallback) {
        if (!isViewAllowed(this.view)) {
            return 1;
        }
        return 0;
    }


    /**
     * A null id list makes every view non-interactive; otherwise membership of the view's id is
     * the whole test.
     */
    public boolean isInteractiveView(final View view, final Context cbs) {
        final int id = view.getId();
        List<Integer> interactiveIds = this.clickInfo.getInteractiveIds();
        // An empty list is filled with the default interactive view ids
        if (interactiveIds != null && interactiveIds.size() == 0) {
            interactiveIds.add(2114387836);
            interactiveIds.add(2114387870);
            interactiveIds.add(2114387639);
            interactiveIds.add(2114387472);
            interactiveIds.add(2114387474);
            interactiveIds.add(2114387962);
            interactiveIds.add(2114387631);
        }
        return interactiveIds != null && interactiveIds.contains(id);
    }

    /**
     * Searches depth first, and the first interactive child found decides the result even when the
     * point lies outside it; later siblings are not checked. Edges are inclusive, so a child at
     * screen (100, 200) sized 50 by 30 contains (150, 230) and also (150, 200). A view that is not
     * a ViewGroup yields false.
     */
    public boolean isTouchInside(final View clickView, final Point point) {
        if (clickView instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) clickView;
            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                final View child = viewGroup.getChildAt(i);
                if (this.isInteractiveView(child, (this.context != null) ? this.context : SdkContext.getContext())) {
                    final int[] array = new int[2];
                    child.getLocationOnScreen(array);
                    return point.x >= array[0]
                            && point.x <= array[0] + child.getWidth()
                            && point.y >= array[1]
                            && point.y <= array[1] + child.getHeight();
                }
                if (this.isTouchInside(child, point)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A null view or a null ad is always allowed.
     */
    public boolean isViewAllowed(final View adTouchView) {
        if (adTouchView != null && this.ad != null) {
            // String.valueOf turns a null tag into the text "null", so the tag itself is checked
            // for null before its text is used.
            final String value = String.valueOf(adTouchView.getTag(2097610717));
            if (adTouchView.getTag(2097610717) != null && !TextUtils.isEmpty(value)) {
                // A matching tag allows the click only when it is direct; any other non-empty tag
                // allows it outright.
                if (StringHelper.getString("").equals(value)) {
                    return this.clickInfo.isDirectClick();
                }
                return true;
            } else {
                if (this.isInteractiveView(adTouchView, (this.context != null) ? this.context : SdkContext.getContext())) {
                    // An interactive view is blocked only when the ad's click flag is 1 and the
                    // click is not direct. Other views follow the same rule, using the click mode
                    // from AdSettings instead.
                    return this.ad.getClickFlag() != 1 || this.clickInfo.isDirectClick();
                }
                return AdSettings.getClickMode(this.ad) != 1 || this.clickInfo.isDirectClick();
            }
        }
        return true;
    }

}
