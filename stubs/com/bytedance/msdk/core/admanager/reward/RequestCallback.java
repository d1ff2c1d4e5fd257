// Stand-in for the ad SDK's RequestCallback, written from its callers (the SDK's own class is not in this project).
package com.bytedance.msdk.core.admanager.reward;

import com.bytedance.sdk.component.tt.HttpResponse;
import com.bytedance.sdk.component.network.cache.RequestBuilder;

import java.io.IOException;

/** The reward request's callback: a response goes to its loader, a failure is reported by a RequestFailureTask. */
public class RequestCallback implements RequestBuilder.SendCallback {
    public final RewardAdLoader loader;
    public final boolean encoded;
    public final long start;

    public RequestCallback(RewardAdLoader loader, boolean encoded, long start) {
        this.loader = loader;
        this.encoded = encoded;
        this.start = start;
    }

    @Override
    public void onResponse(RequestBuilder request, HttpResponse response) {
        RewardAdLoader.dispatchResponse(loader, response, encoded, start);
    }

    @Override
    public void onFailure(RequestBuilder request, IOException exception) {
        new RequestFailureTask(this, exception).run();
    }
}
