// Stand-in for the ad SDK's web page view type: a landing page opened from it stays a web page.
package com.bytedance.sdk.openadsdk.web.base.page;

public interface WebPageTarget {
}
