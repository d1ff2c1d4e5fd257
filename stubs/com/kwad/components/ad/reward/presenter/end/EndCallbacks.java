// Stand-in for the ad SDK's reward end-page callback: the page tells its presenters when it is shown
package com.kwad.components.ad.reward.presenter.end;

public interface EndCallbacks {
    void onShow();
}
