// Stand-in for the conversion SDK's request listener: told the result of an event request and whether it succeeded.
package com.bytedance.ads.convert.flat.listener;

import com.bytedance.ads.convert.flat.event.EventPayload;

public interface ConvertListener {
    void onResult(EventPayload result, boolean success);
}
