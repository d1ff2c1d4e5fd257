// Stand-in for the ad SDK's ThemeStatusBroadcastReceiver: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.theme;

public class ThemeStatusBroadcastReceiver {
}
