// Stand-in for the payment SDK's remote-call request body: the operation and its data, encoded by a subclass.
package com.alipay.android.phone.mrpc.core.codec;

public abstract class RequestBase {
    public String url;
    public Object data;

    public RequestBase(String url, Object data) {
        this.url = url;
        this.data = data;
    }

    public abstract void setPayload(Object payload);

    public abstract byte[] encode();
}
