// Stand-in for the device-security SDK's report helper: reports nothing.
package com.alipay.apmobilesecuritysdk.log;

public class ReportHelper {
}
