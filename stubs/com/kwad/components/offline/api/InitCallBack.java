// Stand-in for the ad SDK's plug-in component start callback (the downloaded plug-in calls it)
package com.kwad.components.offline.api;

public interface InitCallBack {
    void onSuccess(boolean loadedRemotely);

    void onError(int errorCode);
}
