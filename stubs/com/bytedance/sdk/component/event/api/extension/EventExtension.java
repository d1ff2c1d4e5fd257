// Stand-in for the ad SDK's EventExtension: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.event.api.extension;

public class EventExtension {
}
