// Stand-in for the mediation SDK's encryptor of ad details for reports: there is no key here, so nothing is encrypted or sent.
package com.bytedance.msdk.report;

import com.bytedance.msdk.sdkinfo.AdEventCallback;

public class RsaEncryptor {
    private static final RsaEncryptor INSTANCE = new RsaEncryptor();

    public static RsaEncryptor getInstance() {
        return INSTANCE;
    }

    public String encryptInfo(AdEventCallback callback) {
        return "";
    }
}
