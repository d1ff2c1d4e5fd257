// Stand-in for the ad SDK's app icon service: the downloaded icon file of an icon url, and downloading one
package com.kwad.sdk.service.api;

import java.io.File;

public interface AppIconManager {
    File getIconFile(String iconUrl);

    void downloadIcon(boolean async, String iconUrl, String packageName, String appName);
}
