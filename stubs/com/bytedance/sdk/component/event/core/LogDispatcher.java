// Stand-in for the event-log library's dispatcher: a flush of one sender hands its queued events to that sender's uploader.
package com.bytedance.sdk.component.event.core;

import com.bytedance.sdk.component.reporting.core.EventSender;

public class LogDispatcher {
    public static void flush(String name) {
        EventSender.flush(name);
    }
}
