// Stand-in for the payment SDK's RPC client over HTTP: there is no RPC gateway here, so every service call fails with RpcException.
package com.alipay.android.phone.mrpc.core;

import android.content.Context;

import java.lang.reflect.Proxy;

public class h extends w {
    public final Context context;

    public h(Context context) {
        this.context = context;
    }

    @Override
    public <T> T a(Class<T> service, aa settings) {
        Object caller = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    default:
                        return service.getName() + "@" + settings.url;
                }
            }
            throw new RpcException(Integer.valueOf(1), "no RPC gateway: " + settings.url);
        });
        return service.cast(caller);
    }
}
