// Stand-in for the payment SDK's RPC settings: the gateway address a service is called at.
package com.alipay.android.phone.mrpc.core;

public class aa {
    public String url;

    public void a(String url) {
        this.url = url;
    }
}
