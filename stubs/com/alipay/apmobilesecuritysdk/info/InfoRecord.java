// Stand-in for the device-security SDK's stored id record.
package com.alipay.apmobilesecuritysdk.info;

public class InfoRecord {

    public String value;

    public InfoRecord(String value) {
        this.value = value;
    }
}
