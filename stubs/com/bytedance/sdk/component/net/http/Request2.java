// Stand-in for the ad SDK's Request2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.net.http;

public class Request2 {
    public static class Builder {
    }
}
