// Stand-in for the ad SDK's ListComponentListener, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.openadsdk.core.ugeno.list;

import android.view.View;

import com.bytedance.adsdk.ugeno.view.BaseWidget;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;
import com.bytedance.sdk.openadsdk.core.ugeno.component.recycler.ListItem;

/** Told what happens to the list widget of a template list: refreshes, bound and attached items, ranges and scrolling. */
public interface ListComponentListener {

    void onListUpdated(BaseWidget listWidget);

    void onItemBound(BaseWidget listWidget, int position, View itemView, ListItem item);

    void onStateChanged(int start, int length);

    void onRecyclerViewChanged(RecyclerView view, int newState);

    void onItemAttached(BaseWidget<View> itemWidget);

    void onItemDetached(BaseWidget<View> itemWidget);
}
