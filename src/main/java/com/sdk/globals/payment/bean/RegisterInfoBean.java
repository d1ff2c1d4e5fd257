package com.sdk.globals.payment.bean;

import java.io.Serializable;

/**
 * The server's answer to the register query: when this device was registered (-1: not known)
 */
public class RegisterInfoBean implements Serializable {

    public long registerTime = -1;

    public long getRegisterTime() {
        return registerTime;
    }
}
