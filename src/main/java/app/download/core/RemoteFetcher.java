package app.download.core;

import android.content.Context;

/** The request that fetches the payment channel's remote settings. */
public class RemoteFetcher extends DefaultRequestBody {
    public JsonPayload fetch(UrlBuilder urlBuilder, Context context, String actionName) {
        return request(urlBuilder, context, actionName);
    }
}
