// Stand-in for the ad SDK's RequestListener: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.dispatch.listener;

public class RequestListener {
}
