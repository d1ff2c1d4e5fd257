package com.sdk.globals.payment.bean;

import java.io.Serializable;

/**
 * The server's answer to the time request
 */
public class ServerTimeDataBean implements Serializable {

    public ServerTimeDetailBean data;

    public ServerTimeDetailBean getData() {
        return data;
    }
}
