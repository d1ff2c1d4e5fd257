/*
 * Receives the outcome of an order request and turns a successful order ID into a payment request.
 * Each callback is first passed to the parent requester, when one is given, before this one does
 * its own work, which forms a chain. On success the order ID is saved in PaymentManager and in
 * preferences. The type then chooses the request: type 1 queries the order's pay path and hands
 * the response to PaymentQueryRequest. Type 2 fetches the order info and hands it to
 * PaymentActivityHandler together with the activity.
 */
package app.download.core;

import android.app.Activity;

public final class PayTokenRequester implements PayCallback {
    public final Activity activity;
    public final PayCallback parent;
    public final int type;

    public final ResultCallback2 callback;

    public PayTokenRequester(
            PayCallback parent,
            int type,
            ResultCallback2 callback,
            Activity activity) {
        this.parent = parent;
        this.type = type;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void reportFailure(int code, String message) {
        if (parent != null) {
            ((PayTokenRequester) parent).requestPayment(StringHelper.getString(""));
        }

        // The failure is logged with its code and message and then passed unchanged to the result
        // callback.
        String string = StringHelper.getString("");
        Logger2.info(string + code + StringHelper.getString("") + message);
        callback.onFail(code, message);
    }

    @Override
    public void requestPayment(String orderId) {
        // The parent is cast, so it must be a PayTokenRequester. It handles the order ID before
        // this instance does.
        if (parent != null) {
            ((PayTokenRequester) parent).requestPayment(orderId);
        }

        // The ID is kept in memory and persisted in preferences before any request is sent.
        PaymentManager.orderId = orderId;

        AdUtils.putStringPref(StringHelper.getString(""), orderId);
        Logger2.info(StringHelper.getString("") + orderId);

        if (type == 1) {
            // 简单支付（不需要Activity）
            requestSimplePayment(orderId, callback);
            return;
        }

        if (type == 2) {
            // 完整支付（需要Activity）
            requestFullPayment(orderId, activity, callback);
            return;
        }

        // 其他支付类型
        String errorMsg = StringHelper.getString("");
        // Any type other than 1 or 2 ends the flow with error code 404 and sends no request.
        callback.onFail(404, errorMsg);
    }

    /**
     * 类型1：按订单ID发起请求，结果交给 PaymentQueryRequest 处理
     */
    private static void requestSimplePayment(String orderId, ResultCallback2 callback) {
        Logger2.info(StringHelper.getString(""));

        // 创建响应处理器
        PaymentQueryRequest handler = new PaymentQueryRequest(orderId, callback);

        String requestUrl = String.format(ApiUrls.ORDER_PAY_PATH, orderId);
        okhttp3.Request request = HttpRequestFactory.buildGetRequest(requestUrl, null);
        // The handler is wrapped in a ServiceBinding and a ResponseCallback, and the request is
        // queued, so the reply reaches the handler after this method has returned.
        ResponseCallback responseHandler = new ResponseCallback(
                new ServiceBinding(handler, null));
        HttpUtil.enqueue(request, responseHandler);
    }

    /**
     * 类型2：按订单ID发起请求，结果交给 PaymentActivityHandler 处理
     */
    private static void requestFullPayment(String orderId, android.app.Activity activity,
            ResultCallback2 callback) {
        Logger2.info(StringHelper.getString(""));

        // 创建响应处理器
        PaymentActivityHandler handler = new PaymentActivityHandler(activity, orderId, callback);

        String requestUrl = String.format(ApiUrls.ORDER_INFO_PATH, orderId);
        okhttp3.Request request = HttpRequestFactory.buildGetRequest(requestUrl, null);
        ResponseCallback responseHandler = new ResponseCallback(
                new ServiceBinding(handler, null));
        HttpUtil.enqueue(request, responseHandler);
    }
}
