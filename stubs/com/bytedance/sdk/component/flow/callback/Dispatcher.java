// Stand-in for the ad SDK's action-flow dispatcher: makes the listener that moves a flow on around a node's request.
package com.bytedance.sdk.component.flow.callback;

public interface Dispatcher {
    DispatchListener createDispatcher();
}
