// Stand-in for the ad SDK's draw ad event listener (ad service, not rebuilt): no draw ad loads, so it hears no event.
package com.bytedance.sdk.openadsdk.bridge.event;

public class h {
}
