// Stand-in for the ad SDK's BridgeConfig: the settings a JS bridge client is built from.
package com.bytedance.sdk.component.bridge;

import android.content.Context;

import com.bytedance.sdk.component.webview.JsBridgeHost;

import java.util.Set;

public class BridgeConfig {
    public JsBridgeHost webView;
    public BridgeHost bridgeHost;
    public Context context;
    public String interfaceName;
    public String namespace;
    public String ruleKey;
    public boolean skipInjection;
    public boolean ruleCheckEnabled;
    public boolean permissionCheckDisabled;
    public boolean logEnabled;
    public boolean messageDebug;
    public JsonConverter jsonConverter;
    public StatusReporter statusReporter;
    public AdStateSource stateSource;
    public Set<String> allowedHosts;
    public Set<String> allowedMethods;
    public BridgeEnvironment.UrlInterceptor urlInterceptor;

    public BridgeConfig(JsBridgeHost webView) {
        this.webView = webView;
    }
}
