package app.download.core;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sdk.globals.payment.bean.HistoryOrderListBean;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentQueryRequest extends ResponseHandler2 {

    public final String orderNo;
    public final ResultCallback2 callback;

    public PaymentQueryRequest(String orderNo, ResultCallback2 callback) {
        this.orderNo = orderNo;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        String data = (String) response;
        DiskLruCache2.logInfo(TextDecoder.decode("") + orderNo + TextDecoder.decode("") + retryCount + TextDecoder.decode("") + data);
        JSONObject object;
        if (TextUtils.isEmpty(data)) {
            callback.onFail(302, TextDecoder.decode(""));
        } else {
            try {
                object = new JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
                object = null;
            }
            if (object == null) {
                callback.onFail(303, TextDecoder.decode(""));
                return;
            }

            String state = object.optString(TextDecoder.decode(""));
            String vipType = object.optString(TextDecoder.decode(""));
            String oid = object.optString(TextDecoder.decode(""));
            if (TextDecoder.decode("").equalsIgnoreCase(state)) {
                final int sdkVipType = PaymentState.getSdkStatus();
                final int serverVipType = Integer.parseInt(vipType);
                UserSession.updateVipType(Math.max(sdkVipType, serverVipType));//取较大的值
                callback.onSuccess(data, orderNo);
                AdUtils.putStringPref(TextDecoder.decode(""), "");
                //订单上传
                Context context = SdkGlobals.GlobalsHolder.instance.getContext();
                float price = 1;
                String payDesc = TextDecoder.decode("");
                try {
                    price = (float) object.optDouble(TextDecoder.decode(""));
                    String payTime = object.optString(TextDecoder.decode(""));
                    int vtp = object.optInt(TextDecoder.decode(""));
                    payDesc = object.optString(TextDecoder.decode(""));
                    int payType = 0;
                    if (TextUtils.equals(TextDecoder.decode(""), payDesc)) {
                        payType = 1;
                    } else if (TextUtils.equals(TextDecoder.decode(""), payDesc)) {
                        payType = 2;
                    }
                    long time = new SimpleDateFormat(TextDecoder.decode(""), Locale.getDefault()).parse(payTime).getTime();
                    HistoryOrderListBean.HistoryOrderDetailBean orderDetailBean = new HistoryOrderListBean.HistoryOrderDetailBean(vtp, time, payType, 0.0F, oid, price);
                    AdUtils.uploadOrderDetail(orderDetailBean);
                } catch (Exception ignore) {

                }
                Intent intent = new Intent(TextDecoder.decode(""));
                if (!TextUtils.isEmpty(payDesc)) {
                    intent.putExtra(TextDecoder.decode(""), payDesc);
                } else {
                    intent.putExtra(TextDecoder.decode(""), TextDecoder.decode(""));
                }
                intent.putExtra(TextDecoder.decode(""), String.valueOf(price));
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
            } else {
                callback.onFail(304, TextDecoder.decode(""));
            }
        }
    }

    @Override
    public void onFailure(AdException2 error) {
        DiskLruCache2.d(TextDecoder.decode("") + orderNo + TextDecoder.decode("") + retryCount + TextDecoder.decode("") + error);
        callback.onFail(400, TextDecoder.decode(""));
    }
}
