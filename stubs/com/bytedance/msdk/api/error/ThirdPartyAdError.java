// Stand-in for the mediation SDK's error that carries the ad network's own code and message.
package com.bytedance.msdk.api.error;

import com.bytedance.msdk.api.AdError2;

public class ThirdPartyAdError extends AdError2 {
    public ThirdPartyAdError(int code, String message, int adnErrorCode, String adnErrorMessage) {
        super(code, message);
        this.adnErrorCode = adnErrorCode;
        this.adnErrorMessage = adnErrorMessage;
    }

    public int getAdnErrorCode() {
        return adnErrorCode;
    }

    public String getAdnErrorMessage() {
        return adnErrorMessage;
    }
}
