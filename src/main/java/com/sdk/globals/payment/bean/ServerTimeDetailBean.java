/*
 * Carries a single currentTime value, 0 when not filled in.
 */
package com.sdk.globals.payment.bean;

import java.io.Serializable;

public class ServerTimeDetailBean implements Serializable {

    public long currentTime;

    public long getCurrentTime() {
        return currentTime;
    }
}
