// Stand-in for the ad SDK's card result model (obfuscated name) handed to a card's host
package com.kwad.components.core.webview.tachikoma.c;

import com.kwad.sdk.core.response.json.JsonParsable;

public class u extends JsonParsable {
}
