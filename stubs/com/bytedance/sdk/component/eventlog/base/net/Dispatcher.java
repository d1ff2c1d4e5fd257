// Stand-in for the ad SDK's event-log sender: uploads a batch of cached events, or a single event.
package com.bytedance.sdk.component.eventlog.base.net;

import com.bytedance.sdk.component.gb.hc.dispatch.RequestResult;

import org.json.JSONObject;

import java.util.List;

public interface Dispatcher<T> {
    RequestResult uploadBatch(List<T> items);

    RequestResult uploadSingle(JSONObject event);
}
