/*
 * Builds a scrolling list ad from a template and relays its list, item and action events to host
 * listeners. render always runs buildAndRender on the main thread, posting there when called from
 * another thread. buildAndRender registers a component context holding the ad model, the data of
 * up to the first three items and a freshly configured AdRequestUtils. It then creates the widget
 * tree, hands all items to the named recycler component and binds the ad JSON with the first
 * item's data added. Template actions return through onAction, which hides or shows named widgets,
 * dismisses, reports module tags or binds the event handler.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.list;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.adsdk.ugeno.action.ActionGroup;
import com.bytedance.adsdk.ugeno.node.ActionNode;
import com.bytedance.adsdk.ugeno.node.ComponentContext;
import com.bytedance.adsdk.ugeno.node.TemplateEngine;
import com.bytedance.adsdk.ugeno.node.TemplateNode;
import com.bytedance.adsdk.ugeno.node.WidgetListener;
import com.bytedance.adsdk.ugeno.view.BaseWidget;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;
import com.bytedance.sdk.openadsdk.core.AdRequestUtils;
import com.bytedance.sdk.openadsdk.core.MainHandler;
import com.bytedance.sdk.openadsdk.core.monitor.AdStatsReporter;
import com.bytedance.sdk.openadsdk.core.jh.report.EventRequest;
import com.bytedance.sdk.openadsdk.core.jh.report.ReportParams;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressAd;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.stats.PageTimer;
import com.bytedance.sdk.openadsdk.core.ugeno.component.recycler.LayoutConfig;
import com.bytedance.sdk.openadsdk.core.ugeno.component.recycler.ListItem;
import com.bytedance.sdk.openadsdk.core.ugeno.component.recycler.RecyclerComponent;
import com.bytedance.sdk.openadsdk.event.task.EventTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class ListTemplateRenderer implements ActionNode {

    public Context context;
    /**
     * Told of a failed render through reportStatus(-1, ...) and of a finished one through
     * reportFinish(0L).
     */
    public PageTimer callback;

    public BaseWidget<View> rootView;
    /**
     * The widget found by name under the root. It is wired up only when it is a RecyclerComponent,
     * and getListComponent returns it.
     */
    public BaseWidget listComponent;

    public String slotId;
    public int count;
    public ListDataSource dataProvider;
    /**
     * Recreated on each buildAndRender and placed into the template's global data; onAction also
     * sends an event through it.
     */
    public AdRequestUtils adLoader;
    public NativeExpressAd template;
    public AdModel adSlot;
    public WidgetActionListener expressView;
    public DismissListener dismissListener;
    public ListComponentListener listener;

    public ListTemplateRenderer(Context context, PageTimer callback,
                                AdModel adSlot, String slotId, int count) {
        this.context = context;
        this.callback = callback;
        this.adSlot = adSlot;
        this.slotId = slotId;
        this.count = count;
    }

    public void setTemplate(NativeExpressAd template) {
        this.template = template;
    }

    public void setDismissListener(DismissListener minuListener) {
        this.dismissListener = minuListener;
    }

    public void setListener(ListComponentListener listener) {
        this.listener = listener;
    }

    public void setEventHandler(WidgetActionListener expressView) {
        this.expressView = expressView;
    }

    public void setDataProvider(ListDataSource dataProvider) {
        this.dataProvider = dataProvider;
    }

    /**
     * On the main looper the render runs at once, so renderCallback fires before render returns;
     * otherwise it is posted and runs later.
     */
    public void render(final JSONObject templateJson,
                       final List<ListItem> Items,
                       final RenderListener renderCallback) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            buildAndRender(templateJson, Items, renderCallback);
        } else {
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    buildAndRender(templateJson, Items, renderCallback);
                }
            });
        }
    }

    public BaseWidget getListComponent() {
        return listComponent;
    }

    private void buildAndRender(JSONObject templateJson, List<ListItem> items,
                                RenderListener renderCallback) {
        TemplateEngine templateContext = new TemplateEngine(context);
        ComponentContext videoState = new ComponentContext();
        videoState.setContext(context);
        Map<String, Object> globalData = new HashMap<>();
        globalData.put(StringHelper.getString(""), adSlot);
        // 初始化展示数据（最多取前3项）
        List<Object> mediaList = new ArrayList<>();
        // Takes only indexes 0 to 2: five items give three entries, two items give two.
        for (int i = 0; i < items.size() && i <= 2; i++) {
            mediaList.add(items.get(i).getData());
        }
        // 配置 adLoader
        adLoader = new AdRequestUtils(context);
        adLoader.setTemplate(template);
        adLoader.setDataSource(dataProvider);
        adLoader.setSlotId(slotId);
        adLoader.setCount(count);

        globalData.put(StringHelper.getString(""), mediaList);
        globalData.put(StringHelper.getString(""), adLoader);
        videoState.setData(globalData);
        templateContext.register(StringHelper.getString(""), videoState);
        rootView = templateContext.createWidget(templateJson);
        // An empty item list counts as failure even when the widget tree was built. The timer and
        // the render callback both receive -1, and the built root stays in rootView.
        if (rootView == null || items.size() <= 0) {
            if (callback != null) {
                callback.reportStatus(-1, StringHelper.getString(""));
            }
            if (renderCallback != null) {
                renderCallback.onRenderFail(-1, "");
            }
            return;
        }
        // When the named widget is absent or is not a RecyclerComponent, the bridges below are
        // skipped but the render still succeeds.
        listComponent = rootView.findByName(StringHelper.getString(""));
        if (listComponent instanceof RecyclerComponent) {
            ((RecyclerComponent) listComponent).setItems(items);
            ((RecyclerComponent) listComponent).setListener(new RecyclerComponent.RecyclerListener() {
                // Each recycler callback reaches the listener only if one is set. The field is
                // read at call time, so a listener set after render still receives later events.
                @Override
                public void onRefresh() {
                    if (listener != null) {
                        listener.onListUpdated(listComponent);
                    }
                }

                @Override
                public void onItemBind(int position, View itemView, final ListItem listItem) {
                    if (listener != null) {
                        listener.onItemBound(listComponent, position, itemView, listItem);
                    }
                }

                @Override
                public void onRangeChanged(int oldState, int newState) {
                    if (listener != null) {
                        listener.onStateChanged(oldState, newState);
                    }
                }

                @Override
                public void onScrollStateChanged(RecyclerView view, int itemType) {
                    if (listener != null) {
                        listener.onRecyclerViewChanged(view, itemType);
                    }
                }
            });
            ((RecyclerComponent) listComponent).setItemListener(new LayoutConfig() {
                // Item attach and detach reach the listener the same way.
                @Override
                public void onItemAttached(BaseWidget<View> rootView) {
                    if (listener != null) {
                        listener.onItemAttached(rootView);
                    }
                }

                @Override
                public void onItemDetached(BaseWidget<View> rootView) {
                    if (listener != null) {
                        listener.onItemDetached(rootView);
                    }
                }
            });
        }

        // Widget events from the engine become dismiss calls that carry the widget.
        templateContext.setWidgetListener(new WidgetListener() {
            @Override
            public void onWidgetEvent(BaseWidget rootView) {
                if (dismissListener != null) {
                    dismissListener.onDismiss(rootView);
                }
            }
        });

        // 添加事件处理
        templateContext.setActionNode(this);

        // The bound data is the ad model's JSON plus the first item's data under a single key;
        // items is known to be non-empty here.
        JSONObject extra = adSlot.toJson();
        if (items.size() > 0) {
            ListItem item = items.get(0);
            try {
                extra.put(StringHelper.getString(""), item.getData());
            } catch (JSONException e) {
                // The exception is logged, and binding goes on without the item data.
                LogUtils.logError(e);
            }
        }
        templateContext.bindData(extra);
        // Reported after binding and before the render callback receives the root.
        callback.reportFinish(0L);
        if (renderCallback != null) {
            renderCallback.onRenderSuccess(rootView);
        }
    }

    //--------------------------------------------------- Event ------------------------------------------------------

    @Override
    public void onAction(TemplateNode node, PerformHandler preformHander, DynamicHandler dynamicHander) {
        if (node == null) {
            return;
        }
        // Depth-1 nodes go to handleAction with no handlers. Depth-10 nodes give the node's engine
        // to the event handler and then send an event through the loader if it exists. Other
        // depths are ignored.
        if (node.getDepth() == 1) {
            handleAction(node, null, null);
        } else if (node.getDepth() == 10) {
            // Without an event handler, depth 10 does nothing, and the loader event is not sent
            // either.
            if (expressView != null) {
                expressView.onBind(node.getEngine());
                if (adLoader != null) {
                    adLoader.sendEvent(StringHelper.getString(""), null);
                }
            }
        }
    }

    @Override
    public void onEvent(BaseWidget template, String action, ActionGroup.Action actionEntity) {
    }

    /**
     * Needs a node with an engine. One action type hides the named widget with GONE, another shows
     * it with VISIBLE, and every other type dismisses with the node's engine.
     */
    private void handleAction(TemplateNode node, PerformHandler preformHander, DynamicHandler dynamicHander) {
        if (node == null) {
            return;
        }
        if (node.getEngine() == null) {
            return;
        }
        JSONObject actionData = node.getData();
        String actionType = actionData.optString(StringHelper.getString(""));
        String viewName = actionData.optString(StringHelper.getString(""));
        if (actionType.equals(StringHelper.getString(""))) {
            // rootView is searched by the name from the action data; a name that matches no widget
            // changes nothing.
            BaseWidget<View> templateHide = rootView.findByName(viewName);
            if (templateHide != null) {
                templateHide.applyVisibility(View.GONE);
            }
        } else if (actionType.equals(StringHelper.getString(""))) {
            BaseWidget<View> templateView = rootView.findByName(viewName);
            if (templateView != null) {
                templateView.applyVisibility(View.VISIBLE);
            }
        } else {
            if (dismissListener != null) {
                dismissListener.onDismiss(node.getEngine());
            }
        }

        // The module tag is reported whatever the action type, after the visibility change or
        // dismiss; an empty tag skips the report.
        String moduleTag = actionData.optString(StringHelper.getString(""));
        if (!TextUtils.isEmpty(moduleTag)) {
            AdStatsReporter.getInstance().report(new EventTask() {
                @Override
                public EventRequest buildRequest() throws JSONException {
                    // The report detail is a JSON object that holds only the module tag, sent as a
                    // string.
                    JSONObject report = new JSONObject();
                    report.putOpt(StringHelper.getString(""), moduleTag);
                    return ReportParams.create()
                            .setType(StringHelper.getString(""))
                            .setDetail(report.toString());
                }
            }, StringHelper.getString(""));
        }

        // With a perform handler, the action is passed on to the parent node; onAction always
        // passes null, so this step never runs from there.
        if (preformHander != null && node.getParent() != null) {
            preformHander.perform(node.getParent());
        }
    }
}
