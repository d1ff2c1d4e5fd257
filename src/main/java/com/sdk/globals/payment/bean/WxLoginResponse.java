package com.sdk.globals.payment.bean;

import java.io.Serializable;

/**
 * The answer of the WeChat access token request
 */
public class WxLoginResponse implements Serializable {

    public String openid;

    public String getOpenId() {
        return openid;
    }
}
