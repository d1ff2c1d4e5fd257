/*
 * Describes one VIP feature entry (function id, item id, image URL, name) read through Gson. It
 * also maps its functionId to a drawable through the payment config's icon table.
 */
package com.sdk.globals.payment.bean;

import com.google.gson.annotations.SerializedName;
import com.sdk.payment.R;

import app.download.core.SdkGlobals;

public class VipFunctionItemBean implements BaseItemBean {

    @SerializedName("functionId")
    public int functionId;

    /**
     * Doubles as the getItemType value. Gson uses the implicit no-arg constructor, so JSON without
     * itemId keeps this 1.
     */
    @SerializedName("itemId")
    public int itemId = 1;

    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("name")
    public String name;

    public int getFunctionId() {
        return functionId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIconResourceId() {
        // A looked-up value of -1 falls back to the pay_wx_icon drawable; any other value is
        // returned unchanged as the resource id.
        int icon = SdkGlobals.Holder.INSTANCE.paymentConfig.getVipItemIconIds().get(functionId);
        if (icon == -1) {
            return R.drawable.pay_wx_icon;
        }
        return icon;
    }

    public int getItemId() {
        return itemId;
    }

    @Override
    public int getItemType() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public void setFunctionId(int functionId) {
        this.functionId = functionId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
