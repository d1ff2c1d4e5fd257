// Stand-in for the ad SDK's model of the result the page reports; its fields are read by the SDK's own handlers only
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class TachikomaResultInfo extends JsonParsable {
}
