// Stand-in for the ad SDK's model TachikomaPageInfo: fields its parsers read and write
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class TachikomaPageInfo extends JsonParsable {
    public String url;
    public String title;
    public boolean needPreload;
}
