// Stand-in for the ad SDK's SignatureException: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.signature;

public class SignatureException extends java.lang.RuntimeException {
    public SignatureException() {}
    public SignatureException(java.lang.String p0) {}
}
