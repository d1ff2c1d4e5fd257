// Stand-in for the ad SDK's JsbHandler: a bridge method that answers a JS call at once.
package com.bytedance.sdk.component.bridge;

public abstract class JsbHandler<P, R> extends BridgeMethod<P, R> {
    public abstract R execute(P params, CallContext context) throws Exception;

    @SuppressWarnings("unchecked")
    public R invoke(Object params, CallContext context) throws org.json.JSONException {
        try {
            return execute((P) params, context);
        } catch (org.json.JSONException | RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new org.json.JSONException(String.valueOf(e));
        }
    }
}
