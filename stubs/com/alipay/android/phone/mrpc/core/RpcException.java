// Stand-in for the payment SDK's remote-call error: a code and a message.
package com.alipay.android.phone.mrpc.core;

public class RpcException extends RuntimeException {
    public final int code;

    public RpcException(Integer code, String message) {
        super(message);
        this.code = code;
    }

    public RpcException(Integer code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
