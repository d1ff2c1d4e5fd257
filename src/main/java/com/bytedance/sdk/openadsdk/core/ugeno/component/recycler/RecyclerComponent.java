/*
 * A list container that wraps a RecyclerView, keeps child widgets as item templates keyed by name
 * hash, and drives a RecyclerAdapter. addChild stores each child in children and caches its
 * getTooltip() result under the hash code of its name. render then builds a fresh adapter and
 * hands it the click, event, touch, layout, binder and cache settings plus the current items. It
 * attaches that adapter, the layout manager and two decorations to the view. Scroll and binding
 * events are forwarded to the RecyclerListener from setListener, if one is set. Later batches go
 * through addItems, which needs render to have run first.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.recycler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.adsdk.ugeno.parse.DensityUtil;
import com.bytedance.adsdk.ugeno.node.ComponentTree;
import com.bytedance.adsdk.ugeno.view.BaseWidget;
import com.bytedance.adsdk.ugeno.view.ViewContainer;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class RecyclerComponent extends ViewContainer<RecyclerView> {

    /**
     * Stays null unless applyAttribute sees the matching attribute; render passes whatever it
     * holds to setLayoutManager.
     */
    public RecyclerView.tt layoutManager;

    /**
     * Null until render creates it, so updateItem and addItems do nothing before the first render.
     */
    public RecyclerAdapter adapter;

    public RecyclerListener listener;

    public LayoutConfig layoutConfig;

    public RecyclerAdapter.ItemBinder itemBinder;

    /**
     * Keyed by the hash code of a child's name, so a later child with the same name replaces the
     * earlier entry.
     */
    public Map<Integer, ComponentTree.TreeNode> itemCache = new HashMap<>();

    /**
     * The list the forwarded onItemBind callback indexes into; addItems appends to it, creating it
     * if it is still null.
     */
    public List<ListItem> items;

    public RecyclerComponent(Context context) {
        super(context);
    }


    /**
     * Each item gets the same spacing on its left, right and bottom, and on its top only when
     * parent.an(view) returns 0. Example: with spacing 10, that first item gets 10 above it and
     * every item 10 below, so neighbours sit 10 apart rather than 20.
     */
    public static class SpaceItemDecoration extends RecyclerView.gb implements RecyclerAdapter.ItemOffsetProvider {

        //上下左右间距
        public int spacing;

        public SpaceItemDecoration(int spacing) {
            this.spacing = spacing;
        }


        @Override
        public void d(Rect outRect, View view, RecyclerView parent, RecyclerView.jh state) {
            super.d(outRect, view, parent, state);
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing;

            if (parent.an(view) == 0) {
                outRect.top = spacing;
            }
        }

        /**
         * The ItemOffsetProvider hooks do nothing here, and getItemView returns null.
         */
        @Override
        public void onAttached() {

        }

        @Override
        public void onDetached() {

        }

        @Override
        public View getItemView() {
            return null;
        }
    }

    @Override
    public View createView() {
        return new RecyclerView(context);
    }


    /**
     * The adapter receives setItem before updateItem for the same object; without an adapter the
     * call is a no-op.
     */
    public void updateItem(int position, Object item) {
        if (adapter != null) {
            adapter.setItem(item);
            adapter.updateItem(position, item);
        }
    }

    // 不处理布局参数
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
    }


    @Override
    public void addChild(BaseWidget child) {
        // Null children are ignored; a child with a null name is still added to children but gets
        // no itemCache entry.
        if (child == null) {
            return;
        }
        children.add(child);
        if (child.getName() != null) {
            itemCache.put(child.getName().hashCode(), child.getTooltip());
        }
    }


    @Override
    public void addChild(BaseWidget child, ViewGroup.LayoutParams params) {
        // Unlike the one-argument form, this has no checks, so a null child or a child without a
        // name throws a NullPointerException; params is not used.
        children.add(child);
        itemCache.put(child.getName().hashCode(), child.getTooltip());
    }


    /**
     * Callbacks forwarded from the view's event adapter; onItemBind also receives the ListItem at
     * the bound position.
     */
    public interface RecyclerListener {

        void onRangeChanged(int start, int length);

        void onItemBind(int position, View target, ListItem item);

        void onRefresh();

        void onScrollStateChanged(RecyclerView recyclerView, int newState);
    }


    public void setListener(RecyclerListener listener) {
        this.listener = listener;
    }


    public void setLayoutConfig(LayoutConfig layoutConfig) {
        this.layoutConfig = layoutConfig;
    }


    /**
     * Goes straight to adapter, so calling this before render throws a NullPointerException.
     */
    public void setItemListener(com.bytedance.sdk.openadsdk.core.ugeno.component.recycler.LayoutConfig itemListener) {
        adapter.setItemListener(itemListener);
    }


    @Override
    public void applyAttribute(String name, String value) {
        super.applyAttribute(name, value);
        // A layout manager is created only when the name matches by hash and equals and the value
        // differs from the given string; otherwise layoutManager keeps its previous value.
        if (name.hashCode() == 341662084 && name.equals(StringHelper.getString(""))
                && !TextUtils.equals(StringHelper.getString(""), value)) {
            layoutManager = new com.bytedance.sdk.component.widget.recycler.u(context);
        }
    }


    public void setItems(List<ListItem> items) {
        this.items = items;
    }


    @Override
    public void bindData(JSONObject data) {
        super.bindData(data);
    }


    /**
     * Returns null rather than a config object.
     */
    @Override
    public ViewContainer.LayoutConfig bindClickListeners() {
        return null;
    }


    @Override
    public void render() {
        super.render();
        // Each render builds a new adapter and replaces the earlier one, so layoutConfig,
        // itemBinder, listeners and items must be set before this point.
        adapter = new RecyclerAdapter(context);
        adapter.setClickListener(clickListener);
        adapter.setEventDispatcher(eventDispatcher);
        adapter.setTouchHandler(touchListener);
        adapter.setLayoutConfig(layoutConfig);
        adapter.setItemBinder(itemBinder);
        adapter.setItemCache(itemCache);
        adapter.addItems(items);

        ((RecyclerView) view).setLayoutManager(layoutManager);
        ((RecyclerView) view).setAdapter(adapter);
        ((RecyclerView) view).d(new SpaceItemDecoration((int) DensityUtil.dpToPx(context, 10.0F)));
        ((RecyclerView) view).d(new RecyclerEventAdapter(new RecyclerEventSource()) {
            @Override
            public void onRangeChanged(int start, int length) {
                // Each forwarder reads the listener at call time, so one set after render still
                // receives events.
                if (bindAction(RecyclerComponent.this) != null) {
                    bindAction(RecyclerComponent.this).onRangeChanged(start, length);
                }
            }

            @Override
            public void onItemBind(int position, View view) {
                // Example: with 3 items, positions 0 to 2 are forwarded and positions -1 or 3 are
                // dropped silently.
                if (bindAction(RecyclerComponent.this) != null
                        && position >= 0
                        && getItems(RecyclerComponent.this) != null
                        && position < getItems(RecyclerComponent.this).size()) {
                    ListItem target = (ListItem) getItems(RecyclerComponent.this).get(position);
                    bindAction(RecyclerComponent.this).onItemBind(position, view, target);
                }
            }

            @Override
            public void onRefresh() {
                if (bindAction(RecyclerComponent.this) != null) {
                    bindAction(RecyclerComponent.this).onRefresh();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (bindAction(RecyclerComponent.this) != null) {
                    bindAction(RecyclerComponent.this).onScrollStateChanged(view, newState);
                }
            }
        });
    }


    @SuppressLint("NotifyDataSetChanged")
    public void addItems(List<ListItem> items) {
        // Null or empty batches are ignored, as is any call before render.
        if (adapter == null  || items== null|| items.isEmpty()) {
            return;
        }
        int start;
        if (this.items == null) {
            this.items = new ArrayList<>();

        }
        // start is the old size, and the second argument is the new total, not the count. Example:
        // 4 existing items plus 3 new gives notifyItemsAdded(4, 7).
        start = this.items.size();
        this.items.addAll(items);
        adapter.addItems(items);
        adapter.notifyItemsAdded(start, this.items.size());
    }


    /**
     * Static accessor that lets the anonymous event adapter in render reach the listener.
     */
    public static RecyclerListener bindAction(RecyclerComponent component) {
        return component.listener;
    }


    /**
     * Returns the raw list, so callers cast each element, as onItemBind does with ListItem.
     */
    public static List getItems(RecyclerComponent component) {
        return component.items;
    }
}
