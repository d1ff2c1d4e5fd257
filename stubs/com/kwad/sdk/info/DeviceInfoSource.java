// Stand-in for the ad SDK's device identifier source that its host sets
package com.kwad.sdk.info;

public interface DeviceInfoSource extends DeviceInfoProvider {
}
