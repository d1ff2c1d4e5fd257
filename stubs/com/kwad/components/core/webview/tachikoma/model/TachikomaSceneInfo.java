// Stand-in for the ad SDK's model TachikomaSceneInfo: fields its parsers read and write
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class TachikomaSceneInfo extends JsonParsable {
    public int scene;
}
