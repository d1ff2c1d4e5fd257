/*
 * Handles a login response. When the open id is non-empty, it hashes the id into a ten-character
 * key and enqueues a GET for VIP info; VipInfoCallback receives that result parsed as
 * UserInfo.VipInfo. A null response or empty open id is reported to the presenter through
 * handleWxError instead.
 */
package app.download.core;

import android.text.TextUtils;

import com.sdk.globals.payment.bean.UserInfo;
import com.sdk.globals.payment.bean.WxLoginResponse;

public class WxLoginCallback extends ResponseHandler2<Object> {

    public final VipLoginPresenter loginHandler;

    public WxLoginCallback(VipLoginPresenter loginHandler) {
        this.loginHandler = loginHandler;
    }

    @Override
    public void deliver(Object data) {
        // The payload is cast without a check, so any other type throws ClassCastException here.
        WxLoginResponse resp = (WxLoginResponse) data;
        if (resp != null && !TextUtils.isEmpty(resp.getOpenId())) {
            Logger2.log(StringHelper.getString("") + resp);
            // The first ten characters of the encoded open id key the VIP info request.
            String userKey = DeviceIdUtils.md5Hex(resp.getOpenId()).substring(0, 10);
            // VIP_QUERY_URL is a format string, and the ten-character key is inserted into it.
            String url = String.format(ApiUrls.VIP_QUERY_URL, userKey);
            VipInfoCallback callback = new VipInfoCallback(loginHandler, userKey);
            HttpUtil.enqueue(HttpRequestFactory.buildGetRequest(url, null),
                    new ResponseCallback(new ServiceBinding(callback, UserInfo.VipInfo.class, true)));
        } else {
            VipLoginPresenter.handleWxError(loginHandler, StringHelper.getString("") + resp);
        }
    }

    @Override
    public void process(AdException2 e) {

    }
}
