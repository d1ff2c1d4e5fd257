// Stand-in for the ad SDK's RequestCallback: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.admanager.reward;

public class RequestCallback {
}
