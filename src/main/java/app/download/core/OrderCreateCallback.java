/*
 * Handles the reply to an order creation request. On a reply it records the current time in
 * preferences and treats the value in retryCount as the status. Anything other than 200,
 * unparsable JSON or an empty order field is reported as a failure. Otherwise payment is requested
 * with that field and an order broadcast is sent. Transport errors go to process, which reports
 * their code and message. The callback is cast to PayTokenRequester throughout.
 */
package app.download.core;

import android.text.TextUtils;

import com.sdk.globals.payment.bean.CreateOrderParams;

import org.json.JSONException;
import org.json.JSONObject;

public final class OrderCreateCallback extends ResponseHandler2 {
    public final PayCallback callback;
    public final CreateOrderParams params;

    public void deliver(Object o) {
        String response = (String) o;
        AdUtils.putLongPref(StringHelper.getString(""), System.currentTimeMillis());
        int code = this.retryCount;

        Logger2.d(StringHelper.getString("") + code);

        if (code != 200) {

            ((PayTokenRequester) this.callback).reportFailure(code, response);

        } else {
            try {
                String optString = new JSONObject(response).optString(StringHelper.getString(""));
                // A missing or empty field is reported with code 404.
                if (TextUtils.isEmpty(optString)) {

                    ((PayTokenRequester) this.callback).reportFailure(404, StringHelper.getString(""));

                } else {

                    ((PayTokenRequester) this.callback).requestPayment(optString);

                    PaymentManager.sendOrderBroadcast(this.params);
                }
            } catch (JSONException e) {
                ((PayTokenRequester) this.callback).reportFailure(code, response);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void process(AdException2 requestFailure) {

        PayCallback callback = this.callback;
        int errorCode = requestFailure.errorCode;
        String message = requestFailure.getErrorMessage();
        ((PayTokenRequester) callback).reportFailure(errorCode, message);

    }

    public OrderCreateCallback(PayCallback payCallback, CreateOrderParams params) {
        super();
        this.callback = payCallback;
        this.params = params;
    }
}
