// Stand-in for the payment SDK's remote-call response body: the bytes and the type to read them as.
package com.alipay.android.phone.mrpc.core.codec;

import java.lang.reflect.Type;

public abstract class ResponseBase {
    public Type type;
    public byte[] body;

    public ResponseBase(Type type, byte[] body) {
        this.type = type;
        this.body = body;
    }

    public abstract Object parse();
}
