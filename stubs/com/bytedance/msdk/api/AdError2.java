// Stand-in for the ad mediation SDK's error: a code and message, with the code and message of the ad network beneath it.
package com.bytedance.msdk.api;

public class AdError2 {
    public int code;
    public String message;
    public int adnErrorCode;
    public String adnErrorMessage;

    public AdError2(String message) {
        this(-1, message);
    }

    public AdError2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public AdError2(int code, String message, int adnErrorCode, String adnErrorMessage) {
        this(code, message);
        this.adnErrorCode = adnErrorCode;
        this.adnErrorMessage = adnErrorMessage;
    }

    public static String getErrorMessage(int code) {
        return "ad error " + code;
    }

    public static String getMessage(int code) {
        return getErrorMessage(code);
    }

    public static String messageFor(int code) {
        return getErrorMessage(code);
    }

    public int getAdnErrorCode() {
        return adnErrorCode;
    }

    public String getAdnErrorMessage() {
        return adnErrorMessage;
    }

    public int getSubCode() {
        return adnErrorCode;
    }

    public String getSubMessage() {
        return adnErrorMessage;
    }
}
