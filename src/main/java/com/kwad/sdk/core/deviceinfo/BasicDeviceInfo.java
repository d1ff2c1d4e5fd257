/*
 * A minimal DeviceInfo with constant empty prefix and user agent. Its device string joins two
 * StringHelper lookups with the package name and version name, and its prefix switch does nothing.
 */
package com.kwad.sdk.core.deviceinfo;

import android.content.Context;

import app.download.core.StringHelper;

import com.kwad.sdk.utils.ScreenUtils;

public final class BasicDeviceInfo implements DeviceInfo {

    @Override
    public String getPrefix() {
        return "";
    }

    @Override
    public String getUserAgent(Context context) {
        return "";
    }

    @Override
    public String getDeviceInfoString(Context context) {
        return StringHelper.getString("") + context.getPackageName() + StringHelper.getString("") + ScreenUtils.getVersionName(context);
    }

    @Override
    public void setPrefixEnabled(boolean enabled) {
    }
}
