// Stand-in for the ad SDK's install state check of an ad's app: 1 installed, 0 not
package com.kwad.sdk.core.download.install;

import android.content.Context;

import com.kwad.sdk.utils.PackageUtils;

public final class ApkInstaller {
    private ApkInstaller() {
    }

    public static int getInstalledState(Context context, String packageName) {
        return PackageUtils.isAppInstalled(context, packageName) ? 1 : 0;
    }
}
