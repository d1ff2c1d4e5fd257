package com.sdk.globals.payment.bean;

import java.io.Serializable;

public class RegisterInfoBean implements Serializable {

    /**
     * -1 marks the time as unset when no value was filled in, keeping it apart from 0.
     */
    public long registerTime = -1;

    public long getRegisterTime() {
        return registerTime;
    }
}
