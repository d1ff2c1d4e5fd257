// Stand-in for the ad SDK's render events of an express feed ad.
package com.bytedance.sdk.openadsdk.mediation.ad;

import android.view.View;

public interface MediationExpressRenderListener {
    void onAdClick();

    void onAdShow();

    void onRenderFail(View adView, String message, int code);

    void onRenderSuccess(View adView, float width, float height, boolean isExpress);
}
