// Stand-in for the event-log library's monitor of its own work.
package com.bytedance.sdk.component.event.api;

public interface EventMonitor {
}
