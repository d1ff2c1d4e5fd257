/*
 * Holds an OkHttpClient and a factory that gives each Call its own new CallEventListener, so
 * listener state is never shared between calls.
 */
package app.download.core;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;

public class HttpEventConfig extends AbstractBase {
    public OkHttpClient client;
    public EventListener.Factory eventListenerFactory = new EventListener.Factory() {
        @Override
        public EventListener create(Call call) {
            return new CallEventListener();
        }
    };
}
