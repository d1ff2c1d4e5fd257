// Stand-in for the ad SDK's HTTP interceptor: sees a request on its way and answers it or hands it on.
package com.bytedance.sdk.component.http.client;

public interface Interceptor2 {
    Response2 intercept(Chain chain);

    interface Chain {
        Request2 request();

        Response2 proceed(Request2 request);
    }
}
