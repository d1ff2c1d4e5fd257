/*
 * Holds openid; the getter is spelled getOpenId but reads openid.
 */
package com.sdk.globals.payment.bean;

import java.io.Serializable;

public class WxLoginResponse implements Serializable {

    public String openid;

    public String getOpenId() {
        return openid;
    }
}
