package com.sdk.globals.payment.bean;

import java.io.Serializable;

/**
 * The server's current time, in milliseconds
 */
public class ServerTimeDetailBean implements Serializable {

    public long currentTime;

    public long getCurrentTime() {
        return currentTime;
    }
}
