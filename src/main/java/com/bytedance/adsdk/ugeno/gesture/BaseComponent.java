/*
 * Base for gesture-driven components that report an action to an ActionListener. Factory.create
 * parses the action JSON and its alternatives into an ActionGroup, picks the concrete component
 * from the main action's scheme, wires in the widget and config, and calls init. init copies the
 * main action's query, host, scheme, url and key into the public fields that each subclass reads
 * inside start. The caller still has to set a listener before start runs, because subclasses pass
 * the host-derived eventName and the group's alternatives to listener.onAction.
 */
package com.bytedance.adsdk.ugeno.gesture;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.action.ActionGroup;
import com.bytedance.adsdk.ugeno.action.ActionListener;
import com.bytedance.adsdk.ugeno.action.ComponentFactory;
import com.bytedance.adsdk.ugeno.action.HandlerFactory;
import com.bytedance.adsdk.ugeno.view.BaseWidget;

import java.util.Map;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 事件处理基类
 */
public abstract class BaseComponent {
    public Context context;
    /**
     * Query map of the main action; each subclass reads its thresholds, counts and delays from it
     * whenever start runs.
     */
    public Map<String,String> params;
    public ActionGroup.Action data;
    public ActionListener listener;
    public String eventName,id,viewType,tag;
    public ActionGroup config;
    public BaseWidget renderContext;

    public BaseComponent(Context context) {
        this.context = context;
    }

    /**
     * Must run after setConfig; if the group has no main action, the copied fields keep their
     * earlier values, which are null on a new component.
     */
    public void init(){
        data = config.getMain();
        if (config == null) return;
        data = config.getMain();
        if (data == null) return;
        params = data.getQuery();
        eventName = data.getHost();
        id = data.getScheme();
        viewType = data.getUrl();
        tag = data.getKey();
    }

    public void setRenderContext(BaseWidget renderContext) {
        this.renderContext = renderContext;
    }

    public void setConfig(ActionGroup config) {
        this.config = config;
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }




    /**
     * 开始执行组件的操作，子类需要实现这个方法。
     * @param obj 不定长参数，用于传递执行操作所需的参数。
     * @return 返回操作的结果，子类需要实现具体的结果返回逻辑。
     */
    public abstract boolean start(Object... obj);

    /**
     * 获取组件的视图类型.
     *
     * @return 视图类型的字符串表示。
     */
    public String getViewType() {
        return viewType;
    }

    /**
     * 获取组件的事件名称.
     *
     * @return 事件名称的字符串表示。
     */
    public String getEventName() {
        return eventName;
    }



    public static class Factory{

        /**
         * 创建并返回一个组件实例。
         *
         * @param context  应用程序上下文。
         * @param widget   布局视图。
         * @param action   动作数据的 JSONObject。
         * @param alter    替代字段的 JSONObject。
         * @return 返回创建的 Component 实例，创建失败时返回 null。
         */
        public static BaseComponent create(Context context, BaseWidget widget, JSONObject action,JSONObject alter){

            if (widget == null) return null;
            if (action == null) return null;

            ActionGroup config = ActionGroup.parse(action,alter);

            if (config == null) return null;

            ActionGroup.Action main = config.getMain();
            if (main == null) return null;

            String scheme = main.getScheme();

            // One fixed scheme value goes straight to GestureHandler without consulting
            // ComponentFactory.
            if (TextUtils.equals(scheme,StringHelper.getString(""))){
                GestureHandler handler = new GestureHandler(context);
                handler.setRenderContext(widget);
                handler.setConfig(config);
                handler.init();
                return handler;
            }

            // At this point the scheme differs from that value, so a non-empty scheme looks up the
            // factory by the main action's key, and an empty or null scheme looks it up by its
            // host.
            String schemeType = !TextUtils.isEmpty(scheme) && !TextUtils.equals(scheme,StringHelper.getString("")) ? main.getKey():main.getHost();

            HandlerFactory factory = ComponentFactory.getFactory(schemeType);

            // 未找到对应类型的工厂
            if (factory == null) return null;

            BaseComponent component = factory.create(context);
            component.setRenderContext(widget);
            component.setConfig(config);
            component.init();

            return component;
        }
    }
}
