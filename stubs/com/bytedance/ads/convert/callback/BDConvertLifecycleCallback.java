// Stand-in for the conversion SDK's lifecycle callback (the host app hands one in): the members its reporters call.
package com.bytedance.ads.convert.callback;

public interface BDConvertLifecycleCallback {
    void onInitFailure(int errorCode, Throwable throwable);

    void onOtherError(int errorCode, Throwable throwable);

    void onEventSendSuccess(String eventName, String logId);

    void onEventSendFailure(String eventName, int errorCode, String logId, Throwable throwable);
}
