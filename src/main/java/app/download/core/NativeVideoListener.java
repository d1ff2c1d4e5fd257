/*
 * Forwards native express ad video events to the bridge function held by NativeExpressBridge,
 * packed as SparseArray messages. Only video errors and completion produce messages; every other
 * callback is empty. Each message is skipped when the holder has no bridge function.
 */
package app.download.core;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

public class NativeVideoListener implements NativeExpressMediaListener {
    public final NativeExpressBridge holder;

    @Override
    public void onVideoLoading(NativeExpressADView adView) {
    }

    @Override
    public void onVideoReady(NativeExpressADView adView, long l) {
    }

    @Override
    public void onVideoError(NativeExpressADView adView, AdError adError) {
        Logger5.log(StringHelper.getString("") + adView + StringHelper.getString("") + adError);
        if (holder.bridgeFunction != null) {
            SparseArray<Object> extra = new SparseArray<>();
            // The error message is built by hand here with event code 60010, while the completion
            // handler below builds its message through UiStringHelper.
            extra.put(-99999987, 60010);
            extra.put(-99999985, Void.class);
            // Receivers get the AdError wrapped in AdErrorWrapper under key 50006, not the raw SDK
            // object.
            AdErrorWrapper error = new AdErrorWrapper(adError);
            extra.put(50006, error);
            holder.bridgeFunction.apply(extra);
        }
    }

    @Override
    public void onVideoCached(NativeExpressADView adView) {
    }

    @Override
    public void onVideoStart(NativeExpressADView adView) {
    }

    @Override
    public void onVideoPause(NativeExpressADView adView) {
    }

    @Override
    public void onVideoComplete(NativeExpressADView adView) {
        Logger5.log(StringHelper.getString("") + adView );
        if (holder.bridgeFunction != null) {
            SparseArray<Object> extra = new SparseArray<>();
            // Completion carries only the event code 60005 and Void.class, with no payload.
            UiStringHelper.putIntAndClassSparse(60005, extra, -99999987, -99999985, Void.class);
            holder.bridgeFunction.apply(extra);
        }
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView adView) {

    }

    @Override
    public void onVideoPageClose(NativeExpressADView adView) {

    }

    @Override
    public void onVideoInit(NativeExpressADView adView) {
    }

    public NativeVideoListener(NativeExpressBridge holder) {
        this.holder = holder;
    }
}
