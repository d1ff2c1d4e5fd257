/*
 * Holds the payment settings: host, app id, channel, cos storage values, login flags, a server
 * config string, wx credentials, an event listener and a map of VIP item icon ids. The nested
 * Builder fills the scalar fields through chained setters and returns its single instance from
 * build. The price, guide and red package sub-configs are not set by the Builder; they are
 * attached afterwards through their own setters. PayActivity2 reads the instance through
 * SdkGlobals and builds its price list from getPriceConfig.
 */
package com.sdk.globals.payment.bean;

import android.util.SparseIntArray;

import app.download.core.EventListener2;

public class PaymentConfig {

    public String host;
    public String appId;
    public String channel;
    public String cosHost;
    public String cosBucketName;
    public String cosRegion;
    /**
     * No Builder method sets quickLogin, so it stays false unless the field is assigned directly.
     */
    public boolean useThirdLogin;
    public boolean showArrowBackImg;
    public boolean registerSaveAccount;
    public boolean quickLogin;
    public String serverConfig;
    public String wxAppId;
    public String wxSecret;
    /**
     * wxExtra, cosRegion, showArrowBackImg and registerSaveAccount have no getters and are only
     * readable through their fields.
     */
    public String wxExtra;
    /**
     * Null when setEventListener was never called.
     */
    public EventListener2 eventListener;
    /**
     * Created together with the config and final, so getVipItemIconIds never returns null and
     * callers add entries into this same map.
     */
    public final SparseIntArray vipItemIconIds = new SparseIntArray();

    /**
     * Null until setPriceConfig is called. While it is null, PayActivity2 attaches no price
     * adapter.
     */
    public PriceConfig priceConfig;
    public GuideConfig guideConfig;
    public RedPackageConfig redPackageConfig;

    public String getHost() {
        return host;
    }

    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    public String getCosHost() {
        return cosHost;
    }

    public String getCosBucketName() {
        return cosBucketName;
    }

    public boolean isUseThirdLogin() {
        return useThirdLogin;
    }

    public boolean isQuickLogin() {
        return quickLogin;
    }

    public String getServerConfig() {
        return serverConfig;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getWxSecret() {
        return wxSecret;
    }

    public EventListener2 getEventListener() {
        return eventListener;
    }

    public SparseIntArray getVipItemIconIds() {
        return vipItemIconIds;
    }

    public PriceConfig getPriceConfig() {
        return priceConfig;
    }

    public void setPriceConfig(PriceConfig priceConfig) {
        this.priceConfig = priceConfig;
    }

    public GuideConfig getGuideConfig() {
        return guideConfig;
    }

    public void setGuideConfig(GuideConfig guideConfig) {
        this.guideConfig = guideConfig;
    }

    public RedPackageConfig getRedPackageConfig() {
        return redPackageConfig;
    }

    public void setRedPackageConfig(RedPackageConfig redPackageConfig) {
        this.redPackageConfig = redPackageConfig;
    }

    public static class Builder {
        /**
         * build returns this same object every time, so setter calls made after build still change
         * the config already handed out.
         */
        public final PaymentConfig config = new PaymentConfig();

        public Builder setHost(String host) {
            config.host = host;
            return this;
        }

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setChannel(String channel) {
            config.channel = channel;
            return this;
        }

        public Builder setCosHost(String cosHost) {
            config.cosHost = cosHost;
            return this;
        }

        public Builder setCosBucketName(String cosBucketName) {
            config.cosBucketName = cosBucketName;
            return this;
        }

        public Builder setCosRegion(String cosRegion) {
            config.cosRegion = cosRegion;
            return this;
        }

        public Builder setUseThirdLogin(boolean useThirdLogin) {
            config.useThirdLogin = useThirdLogin;
            return this;
        }

        public Builder setShowArrowBackImg(boolean showArrowBackImg) {
            config.showArrowBackImg = showArrowBackImg;
            return this;
        }

        public Builder setRegisterSaveAccount(boolean registerSaveAccount) {
            config.registerSaveAccount = registerSaveAccount;
            return this;
        }

        public Builder setServerConfig(String serverConfig) {
            config.serverConfig = serverConfig;
            return this;
        }

        /**
         * All three wx values are set in one call; passing null for any of them clears that field.
         */
        public Builder setWxAppId(String wxAppId, String wxSecret, String wxExtra) {
            config.wxAppId = wxAppId;
            config.wxSecret = wxSecret;
            config.wxExtra = wxExtra;
            return this;
        }

        public Builder setEventListener(EventListener2 eventListener) {
            config.eventListener = eventListener;
            return this;
        }

        public PaymentConfig build() {
            return config;
        }
    }
}
