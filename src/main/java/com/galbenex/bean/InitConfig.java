/*
 * Holds the cos host, bucket name, region, channel and app id strings. These are filled through
 * the nested Builder's chained setters. Every setter writes straight into the one InitConfig the
 * Builder creates, and build hands back that same instance. cosRegion has no getter and is only
 * readable through its field.
 */
package com.galbenex.bean;

public class InitConfig {

    public String cosHost;
    public String cosBucketName;
    public String cosRegion;
    public String channel;
    public String appId;

    public String getCosHost() {
        return cosHost;
    }

    public String getCosBucketName() {
        return cosBucketName;
    }

    public String getChannel() {
        return channel;
    }

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        /**
         * Created once per Builder. build returns this same object every time, so setter calls
         * made after build still change the config already returned.
         */
        public final InitConfig config = new InitConfig();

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

        public Builder setChannel(String channel) {
            config.channel = channel;
            return this;
        }

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public InitConfig build() {
            return config;
        }
    }
}
