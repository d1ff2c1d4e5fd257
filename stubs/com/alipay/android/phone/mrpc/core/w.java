// Stand-in for the payment SDK's RPC client: makes a caller object for a service interface.
package com.alipay.android.phone.mrpc.core;

public abstract class w {
    public abstract <T> T a(Class<T> service, aa settings);
}
