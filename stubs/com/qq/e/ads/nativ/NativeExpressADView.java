// Stand-in for the GDT ad SDK native express ad view: the members the app calls; it never shows an ad (no fill).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) {
        super(context);
    }

    private com.qq.e.comm.pi.AdData boundData;
    private NativeExpressMediaListener mediaListener;

    public void render() {
    }

    public com.qq.e.comm.pi.AdData getBoundData() {
        return boundData;
    }

    public void setMediaListener(NativeExpressMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void destroy() {
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }

    public void setBidECPM(int price) {
    }

    public java.util.Map<String, Object> getExtraInfo() {
        return new java.util.HashMap<>();
    }
}
