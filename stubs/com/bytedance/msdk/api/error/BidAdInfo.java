// Stand-in for the mediation SDK's error that carries the ad network's own code and message.
package com.bytedance.msdk.api.error;

import com.bytedance.msdk.api.AdError2;

public class BidAdInfo extends AdError2 {
    public BidAdInfo(int code, String message, int adnErrorCode, String adnErrorMessage) {
        super(code, message);
        this.adnErrorCode = adnErrorCode;
        this.adnErrorMessage = adnErrorMessage;
    }

    // An error with its details as text (such as a cache's age and value) rather than the ad network's code.
    public String detail;
    public String extra;

    public BidAdInfo(int code, String message, String detail, String extra) {
        super(code, message);
        this.detail = detail;
        this.extra = extra;
    }

    public int getAdnErrorCode() {
        return adnErrorCode;
    }

    public String getAdnErrorMessage() {
        return adnErrorMessage;
    }
}
