// Stand-in for the ad SDK's provider of device identifiers
package com.kwad.sdk.info;

public interface DeviceInfoProvider {
    String getMeid();

    String getImsi();

    String getSerialNumber();

    String getIccId();

    String getOaid();
}
