// Stand-in for the ad SDK's answer to a list item's click request: it tells the user the result in a toast.
package com.bytedance.sdk.openadsdk.core.ugeno.list;

import com.bytedance.adsdk.ugeno.view.BaseWidget;
import com.bytedance.sdk.openadsdk.core.MainHandler;
import com.bytedance.sdk.openadsdk.core.deeplink.dialog.ClickHandler;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

public class ClickConfirmCallback implements ClickHandler.ActionCallback {
    public final TemplateOverlay overlay;
    public final AdModel ad;
    public final BaseWidget comp;

    public ClickConfirmCallback(TemplateOverlay overlay, AdModel ad, BaseWidget comp) {
        this.overlay = overlay;
        this.ad = ad;
        this.comp = comp;
    }

    @Override
    public void onResult(String status, boolean success) {
        MainHandler.getHandler().post(new ToastRunnable(this, success, status));
    }

    @Override
    public void onComplete() {
    }
}
