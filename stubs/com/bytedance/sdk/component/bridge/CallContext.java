// Stand-in for the ad SDK's CallContext: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.bridge;

public class CallContext {
    public android.content.Context context;
    public java.lang.Object dispatcher;
    public java.lang.Object sourceId;
    public java.lang.String url;
    public java.lang.Object verdict;

    public android.content.Context getContext() {
        return context;
    }
}
