/*
 * Parses a JSON array of gesture component configs for a widget, indexes the components by event
 * name and by view type, and turns their callbacks into action runs. create builds the index once,
 * and the constructor takes its by-event map as handlersByType, which every lookup uses. Each
 * component gets this dispatcher as its listener before it starts. When a component reports
 * actions through onActions, each action is routed to a handler that is executed and then
 * finished. dispatchTouchEvent passes each MotionEvent to the long-press, hold-click, press and
 * slide components in that order and keeps two flags across events.
 */
package com.bytedance.adsdk.ugeno.action;

import android.text.TextUtils;
import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.gesture.BaseComponent;
import com.bytedance.adsdk.ugeno.gesture.GestureHandler;
import com.bytedance.adsdk.ugeno.gesture.HoldClickComponent;
import com.bytedance.adsdk.ugeno.gesture.LongPressComponent;
import com.bytedance.adsdk.ugeno.gesture.PressHandler;
import com.bytedance.adsdk.ugeno.gesture.SlideComponent;
import com.bytedance.adsdk.ugeno.action.handler.ActionHandler;
import com.bytedance.adsdk.ugeno.node.TouchListener;
import com.bytedance.adsdk.ugeno.view.BaseWidget;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class TouchDispatcher implements ActionListener {
    public TouchListener listener;
    public BaseWidget host;
    /**
     * May be null when the constructor gets a null index; handlersByType then stays null and every
     * name lookup returns null.
     */
    public HandlerIndex handlers;
    public Map<String, List<BaseComponent>> handlersByType;

    public TouchDispatcher(BaseWidget widget, HandlerIndex index) {
        this.host = widget;
        this.handlers = index;
        if (index != null) {
            this.handlersByType = index.handlersByType;
        }
    }

    /**
     * Returns null for a null widget, empty text, an empty array or malformed JSON, and logs JSON
     * errors instead of throwing them. Entries that are not objects, or that the component factory
     * turns into null, are skipped.
     */
    public static TouchDispatcher create(BaseWidget widget, String json) {
        if (widget == null || TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONArray item = new JSONArray(json);

            if (item.length() <= 0) {
                return null;
            }

            Map<String, List<BaseComponent>> allHandlers = new HashMap<>();
            Map<String, BaseComponent> handlerMap = new HashMap<>();

            HandlerIndex idx = new HandlerIndex(allHandlers, handlerMap);

            for (int i = 0; i < item.length(); i++) {
                JSONObject jsonObject = item.optJSONObject(i);

                if (jsonObject != null) {
                    BaseComponent component = BaseComponent.Factory.create(widget.getView().getContext(),
                            widget, jsonObject, widget.getDataContext());
                    if (component != null) {
                        // Components with the same event name go into one list in array order; the
                        // null-list branch covers a key that is mapped to null.
                        if (idx.handlersByType.containsKey(component.getEventName())) {
                            List<BaseComponent> list = idx.handlersByType.get(component.getEventName());
                            if (list != null) {
                                list.add(component);
                            } else {
                                list = new ArrayList<>();
                                list.add(component);
                                idx.handlersByType.put(component.getEventName(), list);
                            }
                        } else {
                            List<BaseComponent> newList = new ArrayList<>();
                            newList.add(component);
                            idx.handlersByType.put(component.getEventName(), newList);
                        }

                        // handlersById keeps one component per view type, so a later duplicate
                        // replaces the earlier one here while both stay in the by-event lists.
                        idx.handlersById.put(component.getViewType(), component);
                    }
                }
            }

            return new TouchDispatcher(widget, idx);
        } catch (JSONException e) {
            LogUtils.d(e);
            return null;
        }
    }

    /**
     * Actions run one at a time in list order. Null actions and actions the router finds no
     * handler for are skipped, and each handler's finish comes right after its execute.
     */
    private void dispatchActions(String d, List<ActionGroup.Action> actions) {
        if (actions == null || actions.isEmpty()) {
            return;
        }

        for (ActionGroup.Action action : actions) {
            if (action != null) {
                ActionHandler handler = ActionHandler.ActionRouter.route(this.host, d, action);
                if (handler != null) {
                    handler.execute();
                    handler.finish();
                }
            }
        }
    }

    /**
     * 激活触摸
     */
    public void activateHandlers() {
        // Walks every event list, not just one name, and starts only components that implement
        // GestureHandler.
        if (this.handlers == null) {
            return;
        }

        for (Map.Entry<String, List<BaseComponent>> entry: this.handlers.handlersByType.entrySet()) {
            if (entry != null) {

                List<BaseComponent> components = entry.getValue();
                if (components == null || components.isEmpty()) {
                    continue;
                }

                for (BaseComponent handler: components) {
                    if (handler instanceof GestureHandler) {
                        handler.setListener(this);
                        handler.start();
                    }
                }
            }
        }
    }

    public void prepareHandlers() {
        List<BaseComponent> result = getHandlers(StringHelper.getString(""));

        if (result == null || result.isEmpty()) {
            return;
        }

        for (BaseComponent handler: result) {
            if (handler != null) {
                handler.setListener(this);
                handler.start();
            }
        }
    }

    /**
     * Returns null for no index, an empty index or an empty type, and also when no component has
     * that event name, so callers check for both null and empty.
     */
    public List<BaseComponent> getHandlers(String type) {
        if (this.handlersByType == null || this.handlersByType.isEmpty()) {
            return null;
        }

        if (TextUtils.isEmpty(type)) {
            return null;
        }
        return this.handlersByType.get(type);
    }

    public void releaseHandlers() {
        List<BaseComponent> result = getHandlers(StringHelper.getString(""));

        if (result == null || result.isEmpty()) {
            return;
        }

        for (BaseComponent handler: result) {
            if (handler != null) {
                handler.setListener(this);
                handler.start();
            }
        }
    }

    public void startHandlers() {
        List<BaseComponent> result = getHandlers(StringHelper.getString(""));

        if (result == null || result.isEmpty()) {
            return;
        }

        for (BaseComponent handler: result) {
            if (handler != null) {
                handler.setListener(this);
                handler.start();
            }
        }
    }

    public void setListener(TouchListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActions(BaseWidget widget, String type, List<ActionGroup.Action> actions) {
        dispatchActions(type, actions);
    }

    /**
     * These flags persist between touch events: pressHandled keeps the last press component's
     * result and upHandled the last hold-click result, so a true value from an earlier event still
     * counts on the next one until it is overwritten.
     */
    public boolean pressHandled;
    public boolean upHandled;

    /**
     * Long-press components see each event first, and their results are ignored. Hold-click
     * components then set upHandled. If press or slide components exist, an up event is consumed
     * when upHandled is true; otherwise press components run, and a true pressHandled consumes the
     * event. If it is false, the first slide component decides the result. With neither press nor
     * slide components, upHandled is returned.
     */
    public boolean dispatchTouchEvent(MotionEvent event) {
        List<BaseComponent> results = getHandlers(StringHelper.getString(""));

        if (results != null && !results.isEmpty()) {
            for (BaseComponent component: results) {
                if (component instanceof LongPressComponent) {
                    component.setListener(this);
                    component.start(event);
                }
            }
        }

        List<BaseComponent> longClickComponent = getHandlers(StringHelper.getString(""));
        List<BaseComponent> pressHandlerComponents = getHandlers(StringHelper.getString(""));
        List<BaseComponent> slideComponents = getHandlers(StringHelper.getString(""));

        if (longClickComponent != null && !longClickComponent.isEmpty()) {
            for (BaseComponent component: longClickComponent) {
                if (component instanceof HoldClickComponent) {
                    component.setListener(this);
                    // When there are several hold-click components, only the last one's result
                    // survives, because each assignment overwrites the flag.
                    this.upHandled = component.start(event);
                }
            }
        }

        if ((pressHandlerComponents != null && !pressHandlerComponents.isEmpty())
                || (slideComponents != null && !slideComponents.isEmpty())) {
            if (upHandled) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    return true;
                }
            }

            if (pressHandlerComponents != null && !pressHandlerComponents.isEmpty()) {
                for (BaseComponent component : pressHandlerComponents) {
                    if (component instanceof PressHandler) {
                        component.setListener(this);
                        this.pressHandled = component.start(event);
                    }
                }
            }

            if (this.pressHandled) {
                return true;
            }

            if (slideComponents != null && !slideComponents.isEmpty()) {
                for (BaseComponent component : slideComponents) {
                    if (component instanceof SlideComponent) {
                        component.setListener(this);
                        // Only the first SlideComponent in the list receives the event, because
                        // the loop returns as soon as it finds one.
                        return component.start(event);
                    }
                }
            }

            return this.pressHandled;
        }

        return this.upHandled;
    }

    public void stopHandlers() {
        List<BaseComponent> result = getHandlers(StringHelper.getString(""));

        if (result == null || result.isEmpty()) {
            return;
        }

        for (BaseComponent handler: result) {
            if (handler != null) {
                handler.setListener(this);
                handler.start();
            }
        }
    }

    /**
     * Pairs the two maps that create fills. The dispatcher shares the by-event map by reference,
     * so later changes to it also change what the dispatcher looks up.
     */
    public static class HandlerIndex {
        public Map<String, List<BaseComponent>> handlersByType;
        public Map<String, BaseComponent> handlersById;

        public HandlerIndex(Map<String, List<BaseComponent>> handlersByType,
                     Map<String, BaseComponent> handlersById) {
            this.handlersByType = handlersByType;
            this.handlersById = handlersById;
        }
    }
}
