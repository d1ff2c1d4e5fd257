// Stand-in for the ad SDK's web client of an express ad's template page: the ad web client, whose address rules it skips.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.AdRequestUtils;
import com.bytedance.sdk.openadsdk.core.widget.webview.AdWebViewClient;

public class NativeExpressWebViewClient extends AdWebViewClient {
    public NativeExpressWebViewClient(Context context, AdRequestUtils adInfo, String scriptKey) {
        super(context, adInfo, scriptKey);
    }
}
