/*
 * Supplies factories for gesture and data components. Each factory is keyed by a name constant and
 * creates a new component from an Android context. The list is rebuilt on every call and holds six
 * factories in a fixed order: slide, press, countdown, long-press, hold-click and data. The names
 * are constants rather than values taken from the classes, so each name is tied to the component
 * it builds only by the pairing in this method.
 */
package com.bytedance.adsdk.ugeno.action;

import android.content.Context;

import com.bytedance.adsdk.ugeno.gesture.BaseComponent;
import com.bytedance.adsdk.ugeno.gesture.CountdownComponent;
import com.bytedance.adsdk.ugeno.gesture.DataComponent;
import com.bytedance.adsdk.ugeno.gesture.HoldClickComponent;
import com.bytedance.adsdk.ugeno.gesture.LongPressComponent;
import com.bytedance.adsdk.ugeno.gesture.PressHandler;
import com.bytedance.adsdk.ugeno.gesture.SlideComponent;

import java.util.ArrayList;
import java.util.List;

import app.download.core.StringHelper;

public class ViewHandlerRegistry implements ViewHandlerProvider {
    @Override
    public List<HandlerFactory> getHandlerFactories() {
        List<HandlerFactory> handlers = new ArrayList<>();
        // Each create call returns a fresh instance, so components made by the same factory never
        // share state.
        HandlerFactory handlerFactory = new HandlerFactory(StringHelper.getString("")) {
            @Override
            public BaseComponent create(Context context) {
                return new SlideComponent(context);
            }
        };
        handlers.add(handlerFactory);

        HandlerFactory pressFactory = new HandlerFactory(StringHelper.getString("")) {
            @Override
            public BaseComponent create(Context context) {
                return new PressHandler(context);
            }
        };
        handlers.add(pressFactory);

        HandlerFactory countDown = new HandlerFactory(StringHelper.getString("")) {
            @Override
            public BaseComponent create(Context context) {
                return new CountdownComponent(context);
            }
        };
        handlers.add(countDown);

        HandlerFactory longPress = new HandlerFactory(StringHelper.getString("")) {
            @Override
            public BaseComponent create(Context context) {
                return new LongPressComponent(context);
            }
        };
        handlers.add(longPress);

        HandlerFactory holdHandler = new HandlerFactory(StringHelper.getString("")) {
            @Override
            public BaseComponent create(Context context) {
                return new HoldClickComponent(context);
            }
        };
        handlers.add(holdHandler);

        HandlerFactory dth = new HandlerFactory(StringHelper.getString("")) {
            @Override
            public BaseComponent create(Context context) {
                return new DataComponent(context);
            }
        };
        handlers.add(dth);
        return handlers;
    }
}
