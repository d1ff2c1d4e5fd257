/*
 * Holds red package settings: an open flag, an auto-show flag, a countdown interval and a valid
 * time. RedPackageHelper reads them without a null check at the call site. A null config reads as
 * closed and not auto-shown, with 0 for both interval and valid time, so callers can pass a config
 * that was never set.
 */
package com.sdk.globals.payment.bean;

import java.io.Serializable;

public class RedPackageConfig implements Serializable {

    public boolean open;

    public boolean autoShow;

    public long countDownInterval;

    public long validTime;

    public static class RedPackageHelper {

        public static boolean open(RedPackageConfig config) {
            return config != null && config.open;
        }

        public static boolean isAutoShow(RedPackageConfig config) {
            return config != null && config.autoShow;
        }

        public static long getCountDownInterval(RedPackageConfig config) {
            return config == null ? 0 : config.countDownInterval;
        }

        public static long getValidTime(RedPackageConfig config) {
            return config == null ? 0 : config.validTime;
        }
    }
}
