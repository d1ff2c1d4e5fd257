// Stand-in for the ad SDK's source of gesture component factories.
package com.bytedance.adsdk.ugeno.action;

import java.util.List;

public interface ViewHandlerProvider {
    List<HandlerFactory> getHandlerFactories();
}
