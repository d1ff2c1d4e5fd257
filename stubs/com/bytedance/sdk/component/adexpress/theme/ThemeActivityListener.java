// Stand-in for the ad SDK's listener of the host's theme changes: registered with ThemeStatusBroadcastReceiver.
package com.bytedance.sdk.component.adexpress.theme;

public interface ThemeActivityListener {
}
