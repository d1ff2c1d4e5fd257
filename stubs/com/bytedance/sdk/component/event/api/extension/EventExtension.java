// Stand-in for the event-log library's extension point.
package com.bytedance.sdk.component.event.api.extension;

public interface EventExtension {
}
