// Stand-in for the ad SDK's source of action handler factories.
package com.bytedance.adsdk.ugeno.action;

import java.util.List;

public interface ActionFactoryProvider {
    List<ActionFactory> getActionFactories();
}
