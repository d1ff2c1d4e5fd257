package com.sdk.globals.payment.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A list item that tells its view type
 */
public interface BaseItemBean extends MultiItemEntity {
    int getItemType();
}
