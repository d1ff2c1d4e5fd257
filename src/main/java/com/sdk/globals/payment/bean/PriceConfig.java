/*
 * Serializable holder for three price values; missing values read as 0. PayPriceAdapter shows them
 * in getter order: original, jianLou, limitOffers.
 */
package com.sdk.globals.payment.bean;

import java.io.Serializable;

public class PriceConfig implements Serializable {

    public float originalConstPrice;

    public float jianLouPrices;

    public float limitOffersPrices;

    public float getOriginalConstPrice() {
        return originalConstPrice;
    }

    public float getJianLouPrices() {
        return jianLouPrices;
    }

    public float getLimitOffersPrices() {
        return limitOffersPrices;
    }
}
