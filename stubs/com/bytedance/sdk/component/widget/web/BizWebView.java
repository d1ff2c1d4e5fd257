// Stand-in for the ad SDK's business web view base: a platform WebView.
package com.bytedance.sdk.component.widget.web;

import android.content.Context;
import android.webkit.WebView;

public class BizWebView extends WebView {
    public BizWebView(Context context) {
        super(context);
    }
}
