// Stand-in for the ad SDK's listener of open ad pages: told when one opens and closes.
package com.kwad.components.core.proxy;

public abstract class ProxyListener {

    public void onAdded(AdProxy adProxy) {
    }

    public void onRemoved(AdProxy adProxy) {
    }
}
