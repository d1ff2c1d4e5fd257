/*
 * Renders an ad from a dynamic template into a host container and routes template events back to
 * ad handling. render looks up the template JSON by id and version in a cache and falls back to an
 * asynchronous load. createView then builds the widget tree on the main thread, binds the ad
 * model's JSON to it and adds it to the container. The callback, click handler and extra data are
 * read only when rendering or events run, so they are set before render. onTouch records gesture
 * details into a shared ClickInfo, which handleEvent passes to the click handler when a depth-1
 * node fires a click-type action.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.container;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.widget.FrameLayout;

import com.bytedance.adsdk.ugeno.action.ActionGroup;
import com.bytedance.adsdk.ugeno.node.ActionNode;
import com.bytedance.adsdk.ugeno.node.ComponentContext;
import com.bytedance.adsdk.ugeno.node.TemplateEngine;
import com.bytedance.adsdk.ugeno.node.TemplateNode;
import com.bytedance.adsdk.ugeno.node.TouchListener;
import com.bytedance.adsdk.ugeno.view.BaseWidget;
import com.bytedance.sdk.openadsdk.core.MainHandler;
import com.bytedance.sdk.openadsdk.core.appenv.AdActionHelper;
import com.bytedance.sdk.openadsdk.core.appenv.SoftDecManager;
import com.bytedance.sdk.openadsdk.core.click.ClickHandler;
import com.bytedance.sdk.openadsdk.core.request.RequestHelper;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.ClickInfo;
import com.bytedance.sdk.openadsdk.core.ugeno.UgenoTemplateLoader;
import com.bytedance.sdk.openadsdk.core.ugeno.callback.RenderCallback;
import com.bytedance.sdk.openadsdk.core.ugeno.resource.TemplateData;
import com.bytedance.sdk.openadsdk.core.ugeno.webview.PageWebView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.download.core.StringHelper;

// UGeno 模版动态渲染，负责根据 TemplateData 创建视图并处理点击与触摸事件
public class UgenoExpressView implements TouchListener, ActionNode {

    public Context context;
    public ViewGroup container;
    public TemplateData templateData;
    public BaseWidget rootComponent;
    public AdModel adInfo;

    public RenderCallback callback;
    public ClickHandler clickHandler;
    /**
     * Filled by onTouch and handed to the click handler, so it holds the latest gesture seen
     * before a click action.
     */
    public ClickInfo touchRecord;
    /**
     * Set in createView to the ad model's JSON, not to the template JSON; setDownloadListener and
     * destroy pass it to PageWebView, so called before createView they pass null.
     */
    public JSONObject templateJson;
    public Map<String, Object> extraData;

    public UgenoExpressView(Context context, ViewGroup container, TemplateData templateData, AdModel adInfo) {
        this.context = context;
        this.container = container;
        this.templateData = templateData;
        this.adInfo = adInfo;
    }

    /**
     * A missing template is reported as failure code -1. Otherwise a cached template is used at
     * once, and a template not in the cache is loaded first; a failed load is also reported as -1.
     */
    public void render() {
        if (this.templateData == null) {
            if (this.callback != null) {
                this.callback.onRenderFail(-1);
            }
            return;
        }
        String templateId = this.templateData.getTemplateId();
        String version = this.templateData.getVersion();

        JSONObject tuItem = UgenoTemplateLoader.getCachedTemplate(templateId, version);
        if (tuItem == null) {
            // The load finishes through this callback, so createView may run later and on the
            // loader's thread; createView posts its view work to the main thread either way.
            RequestHelper.loadTemplate(this.templateData, new RequestHelper.JsonCallback() {
                @Override
                public void onSuccess(JSONObject tuItem) {
                    createView(tuItem);
                }

                @Override
                public void onFailure() {
                    if (callback != null) {
                        callback.onRenderFail(-1);
                    }
                }
            });
        } else {
            createView(tuItem);
        }
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        PageWebView.setDownloadListener(this.templateJson, downloadListener);
    }

    public void setExtraData(Map<String, Object> extraData) {
        this.extraData = extraData;
    }

    /**
     * Registers a component context that holds the extra data under a single key, and makes this
     * object the action node. Then it posts widget creation to the main handler, because Android
     * views are built and attached on the main thread.
     */
    public void createView(final JSONObject tuItem) {
        final TemplateEngine templateContext = new TemplateEngine(context);
        final JSONObject adJson = this.templateJson = adInfo.toJson();
        ComponentContext videoState = new ComponentContext();
        videoState.setContext(context);
        Map<String, Object> extras = new HashMap<>();
        extras.put(StringHelper.getString(""), extraData);
        videoState.setData(extras);
        templateContext.register(StringHelper.getString(""), videoState);
        // 添加事件处理
        templateContext.setActionNode(this);

        MainHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                rootComponent = templateContext.createWidget(tuItem);
                // A null root is reported as -1 and nothing is added to the container.
                if (rootComponent == null) {
                    if (callback != null) {
                        callback.onRenderFail(-1);
                    }
                    return;
                }
                // Data is bound before the view is added and before success is reported, so the
                // host receives a populated view.
                templateContext.bindData(adJson);
                // The size comes from the root widget's fixed width and height, not from the
                // container.
                container.addView(rootComponent.getView(),
                        new FrameLayout.LayoutParams(rootComponent.getFixedWidth(), rootComponent.getFixedHeight()));
                if (callback != null) {
                    callback.onRenderSuccess(rootComponent.getView());
                }
            }
        });
    }

    public void setClickHandler(ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
    }

    public void setCallback(RenderCallback callback) {
        this.callback = callback;
    }

    public void destroy() {
        PageWebView.destroy(templateJson);
    }

    //--------------------------------------------------- Event ----------------------------------------------------

    @Override
    public void onAction(TemplateNode node, PerformHandler preformHander, DynamicHandler dynamicHander) {
        if (node == null) {
            return;
        }
        // Only depth-1 nodes are handled; other depths are ignored, and the perform and dynamic
        // handlers are not used here.
        if (node.getDepth() == 1) {
            JSONObject actionData = node.getData();
            handleEvent(node, actionData);
        }
    }

    @Override
    public void onEvent(BaseWidget template, String action, ActionGroup.Action actionEntity) {
    }

    @Override
    public void onTouch(BaseWidget template, MotionEvent event) {
        // Device, tool type and source are stored for every event. ACTION_UP stores the last raw
        // position and the up time. ACTION_DOWN stores the start position both as int pixels and
        // as floats, plus the down time, and marks a touch down. ACTION_MOVE only updates the last
        // position.
        touchRecord.setDeviceId(event.getDeviceId());
        touchRecord.setToolType(event.getToolType(0));
        touchRecord.setSource(event.getSource());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                touchRecord.setLastX(event.getRawX());
                touchRecord.setLastY(event.getRawY());
                touchRecord.setUpTime(System.currentTimeMillis());
                break;
            case MotionEvent.ACTION_DOWN:
                touchRecord.setDownPixelX((int) event.getRawX());
                touchRecord.setDownPixelY((int) event.getRawY());
                touchRecord.setDownX(event.getRawX());
                touchRecord.setDownY(event.getRawY());
                touchRecord.setDownTime(System.currentTimeMillis());
                touchRecord.setToolType(event.getToolType(0));
                touchRecord.setDeviceId(event.getDeviceId());
                touchRecord.setSource(event.getSource());
                touchRecord.setTouchDown(true);
                // Only the down event is forwarded to SoftDecManager.
                SoftDecManager.forwardTouch(event);
                break;
            case MotionEvent.ACTION_MOVE:
                touchRecord.setLastX(event.getRawX());
                touchRecord.setLastY(event.getRawY());
        }
    }

    //--------------------------------------------------- Action ----------------------------------------------------

    private void handleEvent(TemplateNode node, JSONObject actionData) {
        // Returns without effect when there is no action data or the type is empty. One type sends
        // the touch record and the engine's view to the click handler. Another sends the context
        // and ad model to AdActionHelper. Any other type is ignored.
        if (actionData == null) {
            return;
        }
        String actionType = actionData.optString(StringHelper.getString(""));
        if (TextUtils.isEmpty(actionType)) {
            return;
        }
        if (actionType.equals(StringHelper.getString(""))) {
            if (clickHandler != null) {
                clickHandler.handleClick(node.getEngine().getView(), touchRecord);
            }
        } else if (actionType.equals(StringHelper.getString(""))) {
            AdActionHelper.handleClick(context, adInfo);
        }
    }
}
