// Stand-in for the conversion SDK's event callback: told each event that a request brings back.
package com.bytedance.ads.convert.flat.callback;

import com.bytedance.ads.convert.flat.event.EventPayload;

public interface BaseFetcher {
    void onEvent(EventPayload event);
}
