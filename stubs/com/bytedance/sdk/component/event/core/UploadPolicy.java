// Stand-in for the event-log library's upload policy.
package com.bytedance.sdk.component.event.core;

public interface UploadPolicy {
}
