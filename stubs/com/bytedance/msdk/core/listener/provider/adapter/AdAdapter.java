// Stand-in for the mediation SDK's ad-format adapter of a network: no network's ad SDK is in this app, so a load ends
// in an error.
package com.bytedance.msdk.core.listener.provider.adapter;

import android.content.Context;

import com.bytedance.msdk.api.slot.AdSlot2;
import com.bytedance.msdk.core.adinfo.AdInfo2;
import com.bytedance.msdk.core.adn.provider.loader.AdLoadCallbackAdapter;

import java.util.function.Function;

public class AdAdapter {
    public void loadAd(Context context, Function callback, AdSlot2 adSlot, AdInfo2 adInfo, AdLoadCallbackAdapter listener) {
        if (listener != null) {
            listener.onError(-1, "ad network SDK not present");
        }
    }
}
