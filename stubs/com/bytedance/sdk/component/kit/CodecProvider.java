// Stand-in for the ad SDK's codec service that the plug-in host registers: told when the app goes to the background.
package com.bytedance.sdk.component.kit;

public interface CodecProvider {
    void onStop();
}
