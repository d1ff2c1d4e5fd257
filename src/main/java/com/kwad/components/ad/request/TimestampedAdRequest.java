/*
 * Sends an ad request like AdRequest, adds the current wall-clock time in milliseconds to the
 * body, and posts to its own SdkUrls endpoint.
 */
package com.kwad.components.ad.request;

import com.kwad.components.core.request.AdRequest;
import com.kwad.components.core.request.model.AdRequestModel;
import com.kwad.sdk.SdkUrls;

import app.download.core.StringHelper;

public final class TimestampedAdRequest extends AdRequest {
    public TimestampedAdRequest(AdRequestModel adQueueItem) {
        super(adQueueItem);
        putBody(StringHelper.getString(""), System.currentTimeMillis());
    }

    @Override
    public final String getUrl() {
        return SdkUrls.getTimestampedAdRequestUrl();
    }
}
