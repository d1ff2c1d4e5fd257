// Stand-in for the ad SDK's model a_2: fields its parsers read and write
package com.kwad.sdk.core.webview.b.a;

import com.kwad.sdk.core.response.json.JsonParsable;

public class a_2 extends JsonParsable {
    public String aKO;
    public String aKP;
    public String aKQ;
    public String aKR;
}
