// Stand-in for the ad SDK's HTTP callback: told the response or the failure of a queued call.
package com.bytedance.sdk.component.http.client;

import java.io.IOException;

public interface Callback2 {
    void onFailure(Call2 call, IOException e);

    void onResponse(Call2 call, Response2 response);
}
