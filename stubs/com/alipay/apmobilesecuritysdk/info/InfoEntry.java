// Stand-in for the device-security SDK's cached id entry: the id, its signed info and the user key.
package com.alipay.apmobilesecuritysdk.info;

public class InfoEntry {

    public String value;

    public String signedInfo;

    public String userKey;

    public InfoEntry(String value, String signedInfo, String userKey) {
        this.value = value;
        this.signedInfo = signedInfo;
        this.userKey = userKey;
    }
}
