// Stand-in for the ad SDK's action-flow executor: runs a request in place of the scheduler.
package com.bytedance.sdk.component.flow.callback;

public interface Executable {
    void run();
}
