// Stand-in for the ad SDK's express-template settings: the web view pool sizes a server config would set.
package com.bytedance.sdk.component.adexpress.template.config;

public interface ExpressConfig {
    int getMaxReusableViews();

    int getMaxFallbackViews();
}
