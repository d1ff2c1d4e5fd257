// Stand-in for the ad SDK's AdRequestListener: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.base.listener.request;

public class AdRequestListener {
}
