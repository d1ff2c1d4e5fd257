// Stand-in for the Alipay payment SDK's web page, one entry of its page stack (no payment page here).
package com.alipay.sdk.widget;

public class e {
}
