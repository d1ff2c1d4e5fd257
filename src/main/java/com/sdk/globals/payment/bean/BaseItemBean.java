/*
 * Row-type contract for MultiItemEntity adapters; getItemType picks each row's layout.
 */
package com.sdk.globals.payment.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface BaseItemBean extends MultiItemEntity {
    int getItemType();
}
