// Stand-in for the event-log library's upload callback: told the results of one upload.
package com.bytedance.sdk.component.event.api;

import com.bytedance.sdk.component.event.core.upload.dispatch.DispatchResult;

import java.util.List;

public interface UploadCallback {
    void onComplete(List<DispatchResult> results);
}
