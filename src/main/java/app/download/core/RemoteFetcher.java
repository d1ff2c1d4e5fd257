package app.download.core;

import android.content.Context;

/**
 * Exposes the inherited request call under the public name fetch.
 */
public class RemoteFetcher extends DefaultRequestBody {
    public JsonPayload fetch(UrlBuilder urlBuilder, Context context, String actionName) {
        return request(urlBuilder, context, actionName);
    }
}
