// Stand-in for the mediation SDK's error under its short name: the error AdError2, its code and message also as d and hc, the ad network's as b and c.
package com.bytedance.msdk.api;

public class d_2 extends AdError2 {
    public final int d;
    public final String hc;
    public final int b;
    public final String c;

    public d_2(String message) {
        this(-1, message);
    }

    public d_2(int code, String message) {
        this(code, message, 0, null);
    }

    public d_2(int code, String message, int adnErrorCode, String adnErrorMessage) {
        super(code, message, adnErrorCode, adnErrorMessage);
        this.d = code;
        this.hc = message;
        this.b = adnErrorCode;
        this.c = adnErrorMessage;
    }

    public static String d(int code) {
        return getErrorMessage(code);
    }
}
