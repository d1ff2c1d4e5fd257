// Stand-in for the GDT ad SDK's video events of a native express ad view.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeExpressMediaListener {
    void onVideoCached(NativeExpressADView adView);

    void onVideoComplete(NativeExpressADView adView);

    void onVideoError(NativeExpressADView adView, AdError adError);

    void onVideoInit(NativeExpressADView adView);

    void onVideoLoading(NativeExpressADView adView);

    void onVideoPageClose(NativeExpressADView adView);

    void onVideoPageOpen(NativeExpressADView adView);

    void onVideoPause(NativeExpressADView adView);

    void onVideoReady(NativeExpressADView adView, long duration);

    void onVideoStart(NativeExpressADView adView);
}
