/*
 * Handles the response to an order payment query and reports the result to a ResultCallback2.
 * deliver parses the text as JSON. It fails with 302 for empty text, 303 for unparseable JSON and
 * 304 when the state field does not match the expected value. On a match it raises the stored VIP
 * type, reports success, clears a stored preference, uploads an order record and sends a broadcast
 * scoped to this app's package. process maps any request error to failure 400.
 */
package app.download.core;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sdk.globals.payment.bean.HistoryOrderListBean;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentQueryRequest extends ResponseHandler2<String> {

    public final String orderNo;
    public final ResultCallback2 callback;

    public PaymentQueryRequest(String orderNo, ResultCallback2 callback) {
        this.orderNo = orderNo;
        this.callback = callback;
    }

    @Override
    public void deliver(String data) {
        // retryCount is an inherited field; it is logged with the order number and raw response.
        AppLog.logInfo(StringHelper.getString("") + orderNo + StringHelper.getString("") + retryCount + StringHelper.getString("") + data);
        JSONObject object;
        if (TextUtils.isEmpty(data)) {
            callback.onFail(302, StringHelper.getString(""));
        } else {
            // A JSONException is turned into a null object, so every parse failure goes down the
            // single 303 path below.
            try {
                object = new JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
                object = null;
            }
            if (object == null) {
                callback.onFail(303, StringHelper.getString(""));
                return;
            }

            String state = object.optString(StringHelper.getString(""));
            String vipType = object.optString(StringHelper.getString(""));
            String oid = object.optString(StringHelper.getString(""));
            if (StringHelper.getString("").equalsIgnoreCase(state)) {
                final int sdkVipType = PaymentState.getSdkStatus();
                // vipType must hold an integer; a missing or non-numeric value makes parseInt
                // throw NumberFormatException, and nothing here catches it.
                final int serverVipType = Integer.parseInt(vipType);
                // Because the larger value is kept, a server reply can raise the VIP type but
                // never lower it; local 2 and server 1 leave 2.
                UserSession.updateVipType(Math.max(sdkVipType, serverVipType));//取较大的值
                // Success is reported before the preference reset, upload and broadcast, so the
                // callback runs whatever those later steps do.
                callback.onSuccess(data, orderNo);
                AdUtils.putStringPref(StringHelper.getString(""), "");
                //订单上传
                Context context = SdkGlobals.Holder.INSTANCE.getContext();
                // price and payDesc start with defaults, so the broadcast below still has values
                // if the try block throws partway through.
                float price = 1;
                String payDesc = StringHelper.getString("");
                try {
                    // optDouble yields NaN for a missing or non-numeric key, and the float cast
                    // keeps NaN.
                    price = (float) object.optDouble(StringHelper.getString(""));
                    String payTime = object.optString(StringHelper.getString(""));
                    int vtp = object.optInt(StringHelper.getString(""));
                    payDesc = object.optString(StringHelper.getString(""));
                    // payType is 1 or 2 for the two recognised payment descriptions and 0 for
                    // anything else.
                    int payType = 0;
                    if (TextUtils.equals(StringHelper.getString(""), payDesc)) {
                        payType = 1;
                    } else if (TextUtils.equals(StringHelper.getString(""), payDesc)) {
                        payType = 2;
                    }
                    // A missing or non-matching payTime makes parse throw; the catch below
                    // swallows it, so no order record is uploaded.
                    long time = new SimpleDateFormat(StringHelper.getString(""), Locale.getDefault()).parse(payTime).getTime();
                    HistoryOrderListBean.HistoryOrderDetailBean orderDetailBean = new HistoryOrderListBean.HistoryOrderDetailBean(vtp, time, payType, 0.0F, oid, price);
                    AdUtils.uploadOrderDetail(orderDetailBean);
                } catch (Exception ignore) {

                }
                Intent intent = new Intent(StringHelper.getString(""));
                // An empty payDesc is replaced by a fallback extra, so the receiver always gets a
                // description.
                if (!TextUtils.isEmpty(payDesc)) {
                    intent.putExtra(StringHelper.getString(""), payDesc);
                } else {
                    intent.putExtra(StringHelper.getString(""), StringHelper.getString(""));
                }
                intent.putExtra(StringHelper.getString(""), String.valueOf(price));
                // setPackage limits delivery to receivers inside this app.
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
            } else {
                callback.onFail(304, StringHelper.getString(""));
            }
        }
    }

    @Override
    public void process(AdException2 error) {
        AppLog.logDebug(StringHelper.getString("") + orderNo + StringHelper.getString("") + retryCount + StringHelper.getString("") + error);
        // Every error becomes code 400, whatever its kind; the error itself is only logged.
        callback.onFail(400, StringHelper.getString(""));
    }
}
