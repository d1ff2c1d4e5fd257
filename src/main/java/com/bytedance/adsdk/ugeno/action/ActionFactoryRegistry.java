/*
 * Supplies the action factories, each pairing a name constant with a create method that builds a
 * handler from a widget, an origin string and a parsed action. Every call builds a fresh list and
 * fresh factories, so a caller may change the returned list without affecting later calls. The
 * list always holds three entries in a fixed order: scroll, click, then tap.
 */
package com.bytedance.adsdk.ugeno.action;

import com.bytedance.adsdk.ugeno.action.handler.ActionHandler;
import com.bytedance.adsdk.ugeno.action.handler.ClickAction;
import com.bytedance.adsdk.ugeno.action.handler.ScrollAction;
import com.bytedance.adsdk.ugeno.action.handler.TapAction;
import com.bytedance.adsdk.ugeno.view.BaseWidget;

import java.util.ArrayList;
import java.util.List;

import app.download.core.StringHelper;

public class ActionFactoryRegistry implements ActionFactoryProvider {
    @Override
    public List<ActionFactory> getActionFactories() {
        List<ActionFactory> factories = new ArrayList<>();
        // The constructor argument is the name that identifies this factory, and each create call
        // returns a new ScrollAction rather than a shared one.
        ActionFactory scrollFactory = new ActionFactory(StringHelper.getString("")) {
            @Override
            public ActionHandler create(BaseWidget host, String origin, ActionGroup.Action action) {
                return new ScrollAction(host, origin, action);
            }
        };

        factories.add(scrollFactory);

        ActionFactory clickActionFactory = new ActionFactory(StringHelper.getString("")) {
            @Override
            public ActionHandler create(BaseWidget host, String origin, ActionGroup.Action action) {
                return new ClickAction(host, origin, action);
            }
        };

        factories.add(clickActionFactory);

        ActionFactory longPressFactory = new ActionFactory(StringHelper.getString("")) {
            @Override
            public ActionHandler create(BaseWidget host, String origin, ActionGroup.Action action) {
                return new TapAction(host, origin, action);
            }
        };

        factories.add(longPressFactory);
        return factories;
    }
}
