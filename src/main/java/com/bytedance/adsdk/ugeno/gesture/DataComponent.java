/*
 * Fires the component's action when an animation starts or ends. start follows the viewId from
 * params to the root widget, then to the widget with that id and its animation runner of the same
 * name, and registers this component as that runner's listener. Both callbacks fire only when the
 * configured value is empty or equals one fixed string.
 */
package com.bytedance.adsdk.ugeno.gesture;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.animation.AnimationListener;
import com.bytedance.adsdk.ugeno.animation.AnimationRunner;
import com.bytedance.adsdk.ugeno.view.BaseWidget;

import app.download.core.StringHelper;

public class DataComponent extends BaseComponent implements AnimationListener {
    public String value;

    public DataComponent(Context context) {
        super(context);
    }

    @Override
    public void onStart() {
        if (TextUtils.equals(value, StringHelper.getString("")) || TextUtils.isEmpty(value)) {
            if (listener != null) {
                listener.onAction(renderContext,eventName,config.getAlternatives());
            }
        }
    }

    @Override
    public boolean start(Object... obj) {
        // Missing or empty params register nothing; every path, including a successful
        // registration, returns false.
        if (params !=null && params.size() >0){
            String viewId = params.get(StringHelper.getString(""));
            value = params.get(StringHelper.getString(""));
            if (TextUtils.isEmpty(viewId)){
                return false;
            }

            BaseWidget root = renderContext.findRootWidget(renderContext);
            if (root == null){
                return false;
            }


            BaseWidget widget = root.findById(viewId);
            if (widget == null){
                return false;
            }

            // A widget without a matching runner leaves nothing registered, so neither callback
            // ever fires.
            AnimationRunner runner = widget.findChildByName(viewId);
            if (runner != null){
                runner.setListener(this);
            }
        }

        return false;
    }

    @Override
    public void onEnd() {
        if (TextUtils.equals(value, StringHelper.getString("")) || TextUtils.isEmpty(value)) {
            if (listener != null) {
                listener.onAction(renderContext, eventName, config.getAlternatives());
            }
        }
    }
}
