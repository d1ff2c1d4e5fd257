// Stand-in for the ad SDK's template widget: the view it shows and the progress of its visual effects.
package com.bytedance.adsdk.ugeno.view;

import android.content.Context;
import android.view.View;

import com.bytedance.adsdk.ugeno.animation.AnimationRunner;
import com.bytedance.adsdk.ugeno.node.ActionRoles;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BaseWidget<T extends View> implements ActionRoles.PerformHandler, ActionRoles.DynamicHandler {
    public T view;
    public String name;
    public float cornerRadius;
    public float ripple;
    public float shine;
    public float stretch;
    public float rubIn;
    public JSONObject dataContext;
    public int color;
    public float dimension;

    public String getName() {
        return name;
    }

    public T getView() {
        return view;
    }

    public JSONObject getDataContext() {
        return dataContext;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public float getRipple2() {
        return ripple;
    }

    public float getShine2() {
        return shine;
    }

    public float getStretch2() {
        return stretch;
    }

    public float getRubIn2() {
        return rubIn;
    }

    public int getColor() {
        return color;
    }

    public float getDimension() {
        return dimension;
    }

    public float getTranslateX() {
        return view == null ? 0 : view.getTranslationX();
    }

    public float getTranslateY() {
        return view == null ? 0 : view.getTranslationY();
    }

    public float getScaleX() {
        return view == null ? 1 : view.getScaleX();
    }

    public float getScaleY() {
        return view == null ? 1 : view.getScaleY();
    }

    public float getRotation() {
        return view == null ? 0 : view.getRotation();
    }

    public float getRotationX() {
        return view == null ? 0 : view.getRotationX();
    }

    public float getRotationY() {
        return view == null ? 0 : view.getRotationY();
    }

    public float getAlpha() {
        return view == null ? 1 : view.getAlpha();
    }

    public Context context;
    public BaseWidget parent;
    public String widgetId;
    public boolean dataFlag;
    public long lastUpdateTime;
    /** The widget's animations by name. */
    public Map<String, AnimationRunner> animations = new HashMap<>();

    public BaseWidget() {
    }

    public BaseWidget(Context context) {
        this(context, null);
    }

    public BaseWidget(Context context, BaseWidget parent) {
        this.context = context;
        this.parent = parent;
    }

    /** The template attributes set on the widget, by name. */
    public Map<String, String> attributes = new HashMap<>();

    public void applyAttribute(String name, String value) {
        attributes.put(name, value);
    }

    /** The receiver of touches on the widget. */
    public com.bytedance.adsdk.ugeno.node.TouchListener touchListener;

    public void setTouchListener(com.bytedance.adsdk.ugeno.node.TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /** The receivers of the widget's clicks and of its gestures' actions, as the engine hands them on to a list's items. */
    public com.bytedance.adsdk.ugeno.node.WidgetListener clickListener;
    public com.bytedance.adsdk.ugeno.action.ActionListener eventDispatcher;

    /** The template node the widget was built from. */
    public com.bytedance.adsdk.ugeno.node.ComponentTree.TreeNode treeNode;

    public com.bytedance.adsdk.ugeno.node.ComponentTree.TreeNode getTooltip() {
        return treeNode;
    }

    public void setLayoutParams(android.view.ViewGroup.LayoutParams params) {
        if (view != null) {
            view.setLayoutParams(params);
        }
    }

    public void bindData(JSONObject data) {
        dataContext = data;
    }

    /** The widget's size as the template fixes it; a widget fills its parent unless the template says otherwise. */
    public int fixedWidth = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
    public int fixedHeight = android.view.ViewGroup.LayoutParams.MATCH_PARENT;

    public int getFixedWidth() {
        return fixedWidth;
    }

    public int getFixedHeight() {
        return fixedHeight;
    }

    public void render() {
        lastUpdateTime = System.currentTimeMillis();
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public boolean isDataFlag() {
        return dataFlag;
    }

    public AnimationRunner findChildByName(String name) {
        return animations.get(name);
    }

    public BaseWidget findWidget(String widgetId) {
        return widgetId != null && widgetId.equals(this.widgetId) ? this : null;
    }

    public BaseWidget findById(String widgetId) {
        return findWidget(widgetId);
    }

    public BaseWidget matchesName(String name) {
        return name != null && name.equals(this.name) ? this : null;
    }

    public BaseWidget findByName(String name) {
        return matchesName(name);
    }

    public BaseWidget matchesGroup(String widgetId) {
        return widgetId != null && widgetId.equals(this.widgetId) ? this : null;
    }

    public BaseWidget matchesTarget(String widgetId) {
        return matchesGroup(widgetId);
    }

    public BaseWidget getParent() {
        return parent;
    }

    public BaseWidget findRootWidget(BaseWidget widget) {
        BaseWidget root = widget;
        while (root != null && root.parent != null) {
            root = root.parent;
        }
        return root;
    }

    /** The widget's template properties by key (a named type, so raw subclasses read TemplateNode from it). */
    public Properties properties = new Properties();

    public static class Properties extends HashMap<Integer, com.bytedance.adsdk.ugeno.node.TemplateNode> {
    }

    public boolean hasProperty(int key) {
        return properties.containsKey(key);
    }

    public View createView() {
        return view;
    }

    public void applyVisibility(int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /** The listeners told of this widget's lifecycle. */
    public final java.util.List<com.bytedance.adsdk.ugeno.node.de> lifecycleListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void addLifecycleListener(com.bytedance.adsdk.ugeno.node.de listener) {
        if (listener != null && !lifecycleListeners.contains(listener)) {
            lifecycleListeners.add(listener);
        }
    }

    /** The template node this widget was built from. */
    public com.bytedance.adsdk.ugeno.node.k node;

    public com.bytedance.adsdk.ugeno.node.k getNode() {
        return node;
    }
}
