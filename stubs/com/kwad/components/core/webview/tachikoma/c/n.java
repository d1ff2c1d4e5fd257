// Stand-in for the ad SDK's card sound state model (obfuscated names): aew, whether the sound is off
package com.kwad.components.core.webview.tachikoma.c;

import com.kwad.sdk.core.response.json.JsonParsable;

public class n extends JsonParsable {
    public boolean aew;
}
