// Stand-in for the ad SDK's MultipartBody2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.net.core;

public class MultipartBody2 {
    public static java.lang.Object FORM;
    public static class MultipartBuilder {
    }
}
