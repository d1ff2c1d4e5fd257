/*
 * Implements the native express media listener for video ads with every callback body left empty.
 * Video init, loading, ready, start, pause, completion, error, page open and close, and cache
 * events are accepted and produce no effect. The bridge passed in is stored in a public final
 * field.
 */
package app.download.core;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

public class NativeVideoListener2 implements NativeExpressMediaListener {

    public final NativeExpressBridge callback;

    /**
     * Stores the bridge as given, with no null check.
     */
    public NativeVideoListener2(NativeExpressBridge callback) {
        this.callback = callback;
    }

    @Override
    public void onVideoInit(final NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoLoading(final NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoReady(final NativeExpressADView nativeExpressADView, long videoLength) {

    }

    @Override
    public void onVideoStart(final NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoPause(final NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoComplete(final NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoError(final NativeExpressADView nativeExpressADView, AdError error) {

    }

    @Override
    public void onVideoPageOpen(final NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoPageClose(final NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoCached(final NativeExpressADView nativeExpressADView) {

    }
}
