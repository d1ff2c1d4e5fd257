// Stand-in for the ad SDK's template action roles: the widget that performs an action and the widget it acts on.
package com.bytedance.adsdk.ugeno.node;

public interface ActionRoles {
    /** The widget that performs an action. */
    interface PerformHandler {
        /** Performs the action of a template node; the stand-in engine performs none. */
        default void perform(TemplateNode node) {
        }
    }

    /** The widget an action acts on. */
    interface DynamicHandler {
    }
}
