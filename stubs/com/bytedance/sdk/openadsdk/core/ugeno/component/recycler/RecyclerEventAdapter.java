// Stand-in for the ad SDK's RecyclerEventAdapter, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.openadsdk.core.ugeno.component.recycler;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.sdk.component.widget.recycler.RecyclerView;

/** Turns a list's scrolling into its events: the visible range, each item shown the first time, the end reached, the scroll state. */
public abstract class RecyclerEventAdapter extends androidx.recyclerview.widget.RecyclerView.OnScrollListener {
    public final RecyclerEventSource source;

    public RecyclerEventAdapter(RecyclerEventSource source) {
        this.source = source;
    }

    public abstract void onRangeChanged(int start, int length);

    public abstract void onItemBind(int position, View view);

    public abstract void onRefresh();

    public abstract void onScrollStateChanged(RecyclerView view, int newState);

    @Override
    public void onScrollStateChanged(androidx.recyclerview.widget.RecyclerView view, int newState) {
        if (view instanceof RecyclerView) {
            onScrollStateChanged((RecyclerView) view, newState);
        }
    }

    @Override
    public void onScrolled(androidx.recyclerview.widget.RecyclerView view, int dx, int dy) {
        if (!(view.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        if (first < 0 || last < first) {
            return;
        }
        if (source.updateRange(first, last)) {
            onRangeChanged(first, last - first + 1);
        }
        for (int position = first; position <= last; position++) {
            if (source.markBound(position)) {
                onItemBind(position, layoutManager.findViewByPosition(position));
            }
        }
        androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter = view.getAdapter();
        if (adapter != null && last == adapter.getItemCount() - 1 && source.markRefresh(adapter.getItemCount())) {
            onRefresh();
        }
    }
}
