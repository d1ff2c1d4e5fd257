/*
 * Runnable that renders the holder's native express ad view when one is set, and does nothing
 * otherwise.
 */
package app.download.core;

import com.qq.e.ads.nativ.NativeExpressADView;

public class NativeRenderTask implements Runnable {
    public final ClientFactory.ClientHandle holder;

    public NativeRenderTask(ClientFactory.ClientHandle holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        NativeExpressADView view = holder.view;
        if (view != null) {
            view.render();
        }
    }
}
