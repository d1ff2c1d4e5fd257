/*
 * Groups the price, guide, red package and VIP function sub-configs, each null when absent.
 * PaymentConfig has setters for the first three; userFunctionConfig has no counterpart there.
 */
package com.sdk.globals.payment.bean;

import java.io.Serializable;

public class ServerConfigInfo implements Serializable {

    public PriceConfig priceConfig;

    public GuideConfig guideConfig;

    public RedPackageConfig redPackageConfig;

    public VipUserFunctionConfig userFunctionConfig;

    public PriceConfig getPriceConfig() {
        return priceConfig;
    }

    public GuideConfig getGuideConfig() {
        return guideConfig;
    }

    public RedPackageConfig getRedPackageConfig() {
        return redPackageConfig;
    }

    public VipUserFunctionConfig getUserFunctionConfig() {
        return userFunctionConfig;
    }
}
