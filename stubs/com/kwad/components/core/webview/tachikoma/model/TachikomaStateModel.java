// Stand-in for the ad SDK's model TachikomaStateModel: fields its parsers read and write
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class TachikomaStateModel extends JsonParsable {
    public int state;
}
