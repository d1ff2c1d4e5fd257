// Stand-in for the ad SDK's push ad coordinator: told when a push ad shows and closes; no push ad shows here.
package com.kwad.components.ad.push;

public class PushAdCoordinator {
    private static final PushAdCoordinator INSTANCE = new PushAdCoordinator();

    public static PushAdCoordinator getInstance() {
        return INSTANCE;
    }

    public void onPushStarted() {
    }

    public void onPushClosed() {
    }
}
