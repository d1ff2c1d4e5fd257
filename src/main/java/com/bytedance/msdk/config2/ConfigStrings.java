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
}
