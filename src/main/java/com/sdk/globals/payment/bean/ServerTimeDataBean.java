/*
 * Wrapper whose data field holds a ServerTimeDetailBean; null when not filled in.
 */
package com.sdk.globals.payment.bean;

import java.io.Serializable;

public class ServerTimeDataBean implements Serializable {

    public ServerTimeDetailBean data;

    public ServerTimeDetailBean getData() {
        return data;
    }
}
