// Stand-in for the ad SDK's device description that its requests carry
package com.kwad.sdk.core.deviceinfo;

import android.content.Context;

public interface DeviceInfo {
    String getPrefix();

    String getUserAgent(Context context);

    String getDeviceInfoString(Context context);

    void setPrefixEnabled(boolean enabled);
}
