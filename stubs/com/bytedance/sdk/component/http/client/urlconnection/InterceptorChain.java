// Stand-in for the ad SDK's interceptor chain: hands a request to the interceptors in turn, the last one sends it.
package com.bytedance.sdk.component.http.client.urlconnection;

import com.bytedance.sdk.component.http.client.Interceptor2;
import com.bytedance.sdk.component.http.client.Request2;
import com.bytedance.sdk.component.http.client.Response2;

import java.util.List;

public class InterceptorChain implements Interceptor2.Chain {
    private final List<Interceptor2> interceptors;
    private final int index;
    private final Request2 request;

    public InterceptorChain(List<Interceptor2> interceptors, Request2 request) {
        this(interceptors, 0, request);
    }

    private InterceptorChain(List<Interceptor2> interceptors, int index, Request2 request) {
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
    }

    @Override
    public Request2 request() {
        return request;
    }

    @Override
    public Response2 proceed(Request2 request) {
        int next = index + 1;
        if (next >= interceptors.size()) {
            return null;
        }
        return interceptors.get(next).intercept(new InterceptorChain(interceptors, next, request));
    }
}
