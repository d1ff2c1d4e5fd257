// Stand-in for the ad SDK's listener of a native-library plug-in load: before its download, loaded, or failed
package com.kwad.components.offline.api.core.soloader;

public interface SoLoadListener {
    void onPreUpdate();

    void onLoaded();

    void onFailed(int errorCode, Throwable error);
}
