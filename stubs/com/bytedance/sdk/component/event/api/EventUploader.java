// Stand-in for the event-log library's uploader: the app's side that sends a batch of stored events.
package com.bytedance.sdk.component.event.api;

import java.util.List;

public interface EventUploader {
    void upload(List<CacheItem> items, UploadCallback callback);
}
