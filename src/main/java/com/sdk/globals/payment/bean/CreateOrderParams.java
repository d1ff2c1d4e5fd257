/*
 * Serializable order-creation parameters holding only a package name, which stays null unless set.
 */
package com.sdk.globals.payment.bean;

import java.io.Serializable;

public class CreateOrderParams implements Serializable {

    public String packageName;

    public String getPackageName() {
        return packageName;
    }
}
