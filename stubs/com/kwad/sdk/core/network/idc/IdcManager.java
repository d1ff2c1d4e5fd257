// Stand-in for the ad SDK's server host switcher: no host list is fetched here, so urls keep their own host
package com.kwad.sdk.core.network.idc;

public final class IdcManager {
    private static final IdcManager INSTANCE = new IdcManager();

    private IdcManager() {
    }

    public static IdcManager getInstance() {
        return INSTANCE;
    }

    public String convertUrl(String url) {
        return url;
    }
}
