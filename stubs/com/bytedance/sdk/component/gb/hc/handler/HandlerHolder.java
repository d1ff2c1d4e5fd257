// Stand-in for the ad SDK's HandlerHolder: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.gb.hc.handler;

public class HandlerHolder {
}
