// Stand-in for the ad SDK's app lifecycle listener: told when the app goes to the background or comes back
package com.kwad.sdk.core.lifecycle;

public class ActivityLifecycleCallback {
    public void onBackToBackground() {
    }

    public void onBackToForeground() {
    }
}
