package com.bytedance.msdk.config2;

import app.download.core.StringHelper;

/*
 * 字符串常量
 */
public class ConfigStrings {
    public static String K1 = StringHelper.getString("");
    public static String K2 = StringHelper.getString("");
    public static String K3 = StringHelper.getString("");
    public static String K4 = StringHelper.getString("");
    public static String K5 = StringHelper.getString("");
    public static String K6 = StringHelper.getString("");

    // The keys of a mediation request's network extras, in the order the request puts them.
    public static String KEY_AD_SLOT = K1;
    public static String KEY_SLOT_CONFIG = K2;
    public static String KEY_APP_ID = K3;
    public static String KEY_APP_KEY = K4;
    public static String KEY_CACHE_KEY = K5;
}
