/*
 * Builds a network request whose body holds a string, a JSON array of strings, and a fixed set of
 * base fields. The URL comes from SdkUrls.
 */
package com.kwad.components.ad.request;

import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.framework.debug.FrameworkDebugConfig;
import com.kwad.sdk.core.network.BaseNetworkRequest;
import com.kwad.sdk.SdkUrls;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppContextService;

import java.util.List;

import org.json.JSONArray;

import app.download.core.StringHelper;

public final class AdListRequest extends BaseNetworkRequest {
    /**
     * The list is turned into a JSONArray so it is sent as one array value next to the string.
     */
    public AdListRequest(String str, List<String> list) {
        putBody(StringHelper.getString(""), str);
        JSONArray jSONArray = new JSONArray(list);
        putBody(StringHelper.getString(""), jSONArray);
    }

    @Override
    public final void buildBaseBody() {
        putBody(StringHelper.getString(""), StringHelper.getString(""));
        putBody(StringHelper.getString(""), StringHelper.getString(""));
        putBody(StringHelper.getString(""), 3037605);
        putBody(StringHelper.getString(""), ServiceProvider.get(AppContextService.class).getApiVersion());
        putBody(StringHelper.getString(""), ServiceProvider.get(AppContextService.class).getApiVersionCode());
        putBody(StringHelper.getString(""), 1);
    }

    @Override
    public final void buildBaseHeader() {
        if (FrameworkDebugConfig.isDebug) {
            ComponentsManager.get(DevelopMangerComponents.class);
            addHeader(StringHelper.getString(""), StringHelper.getString(""));
        }
    }

    @Override
    public final String getUrl() {
        return SdkUrls.getAdListRequestUrl();
    }
}
