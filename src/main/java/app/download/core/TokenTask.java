/*
 * Callable that fetches a token through DeviceIdentity with the stored url builder, context and
 * payload, so the fetch can run on an executor thread and its result be read from the future.
 */
package app.download.core;

import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.Callable;

public class TokenTask implements Callable<String> {
    public final UrlBuilder urlBuilder;
    public final Context context;
    public final HashMap payload;

    public TokenTask(UrlBuilder urlBuilder, Context context, HashMap payload) {
        this.urlBuilder = urlBuilder;
        this.context = context;
        this.payload = payload;
    }

    @Override
    public String call() {
        return DeviceIdentity.fetchToken(urlBuilder, context, payload);
    }
}
