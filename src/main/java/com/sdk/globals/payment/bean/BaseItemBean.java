package com.sdk.globals.payment.bean;

/**
 * A list item that tells its view type
 */
public interface BaseItemBean {
    int getItemType();
}
