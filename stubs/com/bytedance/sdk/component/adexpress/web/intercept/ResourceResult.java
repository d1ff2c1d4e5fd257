// Stand-in for the ad SDK's web resource interception result: the response to hand the page and where it came from.
package com.bytedance.sdk.component.adexpress.web.intercept;

import android.webkit.WebResourceResponse;

public class ResourceResult {
    public int type;
    public WebResourceResponse response;

    public void setType(int type) {
        this.type = type;
    }

    public void setResponse(WebResourceResponse response) {
        this.response = response;
    }
}
