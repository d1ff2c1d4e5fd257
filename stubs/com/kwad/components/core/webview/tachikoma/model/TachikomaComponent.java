// Stand-in for the ad SDK's model of the component a page asks for; its fields are read by the SDK's own pages only
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class TachikomaComponent extends JsonParsable {
}
