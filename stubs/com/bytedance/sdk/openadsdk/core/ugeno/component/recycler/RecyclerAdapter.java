// Stand-in for the ad SDK's template list adapter: the template engine builds no item widgets here, so each item shows in a plain empty view.
package com.bytedance.sdk.openadsdk.core.ugeno.component.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.adsdk.ugeno.action.ActionListener;
import com.bytedance.adsdk.ugeno.node.ComponentTree;
import com.bytedance.adsdk.ugeno.node.TouchListener;
import com.bytedance.adsdk.ugeno.node.WidgetListener;
import com.bytedance.adsdk.ugeno.view.ViewContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<ListItem> items = new ArrayList<>();
    public Object item;
    public LayoutConfig itemListener;
    public WidgetListener clickListener;
    public ActionListener eventDispatcher;
    public TouchListener touchHandler;
    public ViewContainer.LayoutConfig layoutConfig;
    public ItemBinder itemBinder;
    public Map<Integer, ComponentTree.TreeNode> itemCache;

    public RecyclerAdapter(Context context) {
        this.context = context;
    }

    /** Binds a list item's data to the view that shows it. */
    public interface ItemBinder {
        void bind(int position, View itemView, ListItem item);
    }

    /** A part of the list told when it is attached to or detached from it, with the view it shows. */
    public interface ItemOffsetProvider {
        void onAttached();

        void onDetached();

        View getItemView();
    }

    public void setItem(Object item) {
        this.item = item;
    }

    /** Replaces the data of the item at a position and shows it again. */
    public void updateItem(int position, Object item) {
        if (position < 0 || position >= items.size() || !(item instanceof ListItem)) {
            return;
        }
        items.set(position, (ListItem) item);
        notifyItemChanged(position);
    }

    public void setItemListener(LayoutConfig itemListener) {
        this.itemListener = itemListener;
    }

    public void setClickListener(WidgetListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setEventDispatcher(ActionListener eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }

    public void setTouchHandler(TouchListener touchHandler) {
        this.touchHandler = touchHandler;
    }

    public void setLayoutConfig(ViewContainer.LayoutConfig layoutConfig) {
        this.layoutConfig = layoutConfig;
    }

    public void setItemBinder(ItemBinder itemBinder) {
        this.itemBinder = itemBinder;
    }

    public void setItemCache(Map<Integer, ComponentTree.TreeNode> itemCache) {
        this.itemCache = itemCache;
    }

    public void addItems(List<ListItem> newItems) {
        if (newItems != null) {
            items.addAll(newItems);
        }
    }

    public void notifyItemsAdded(int start, int end) {
        notifyItemRangeInserted(start, end - start);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout itemView = new FrameLayout(context);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (itemBinder != null) {
            itemBinder.bind(position, holder.itemView, items.get(position));
        }
    }
}
